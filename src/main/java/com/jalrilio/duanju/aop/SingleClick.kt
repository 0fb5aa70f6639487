package com.jalrilio.duanju.aop

/**
 *    desc   : 防重复点击注解，标记在 onClick 方法上（value 为两次点击的最短间隔，毫秒）
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SingleClick(val value: Long = 1000)
