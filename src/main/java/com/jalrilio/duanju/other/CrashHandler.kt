/*
 * Installs itself as the default uncaught-exception handler; on a crash it logs the stack trace,
 * writes the time and trace into the crash_file preferences, then passes the exception on to
 * whichever handler was installed before it.
 */
package com.jalrilio.duanju.other

import android.app.Application
import android.util.Log

/**
 *    desc   : 全局的异常捕捉：记下崩溃的时间与信息，再交给原来的处理器
 */
class CrashHandler private constructor(
    private val application: Application,
    private val nextHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    companion object {

        /** 崩溃记录的文件名 */
        const val CRASH_FILE_NAME = "crash_file"
        /** 最后一次崩溃的时间 */
        const val KEY_CRASH_TIME = "key_crash_time"
        /** 最后一次崩溃的信息 */
        const val KEY_CRASH_MESSAGE = "key_crash_message"

        /**
         * 注册 Crash 监听
         */
        fun register(application: Application) {
            // Registering twice: the first call wraps the prior handler H, the second finds a
            // CrashHandler and takes its H, so the chain stays this handler followed by H.
            val current = Thread.getDefaultUncaughtExceptionHandler()
            // 重复注册时接着交给最初的处理器，不把自己串两次
            val next = if (current is CrashHandler) current.nextHandler else current
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(application, next))
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("CrashHandler", "uncaught exception in " + thread.name, throwable)
        application.getSharedPreferences(CRASH_FILE_NAME, Application.MODE_PRIVATE).edit()
            .putLong(KEY_CRASH_TIME, System.currentTimeMillis())
            .putString(KEY_CRASH_MESSAGE, Log.getStackTraceString(throwable))
            // 进程即将结束，必须同步写入
            .commit()
        // With no earlier handler, the exception ends here after being recorded.
        nextHandler?.uncaughtException(thread, throwable)
    }
}
