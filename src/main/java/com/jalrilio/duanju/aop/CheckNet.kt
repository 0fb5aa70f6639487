package com.jalrilio.duanju.aop

/**
 *    desc   : 网络检测注解，标记需要有网络才执行的方法
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class CheckNet
