package com.jalrilio.duanju.aop

/**
 *    desc   : 调试日志注解，标记需要记录调用与耗时的方法（value 为日志说明）
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class Log(val value: String = "")
