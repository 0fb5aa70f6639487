/*
 * Debug logging wrapper: every public helper funnels into logWithLevel with a level constant, a
 * tag and a message, and nothing is written while enabled is false. logWithLevel prefixes the
 * message with the caller's file, line and method taken from the stack trace, then passes it to
 * printLog, which maps the level onto the matching android.util.Log call. Helpers without a tag
 * use defaultTag, and the no-argument ones log defaultMessage.
 */
package com.jalrilio.duanju.other;

import android.util.Log;

public class MLog {

    public static final String TAG = "MLog";
    //是否启用调试日志
    public static boolean enabled = false;
    // 默认的 tag  和消息
    public static String defaultTag = "duanju";
    public static String defaultMessage = "duanju";

    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;

    public static void logError(Object msg) {
        logWithLevel(LEVEL_ERROR, defaultTag, msg);
    }

    public static void verboseTagged(String tag, Object msg) {
        logWithLevel(LEVEL_VERBOSE, tag, msg);
    }

    public static void debugTagged(String tag, Object msg) {
        logWithLevel(LEVEL_DEBUG, tag, msg);
    }

    public static void logDownload(String msg) {
        logWithLevel(LEVEL_DEBUG, "DOWNLOAD", msg);
    }

    public static void verboseDefault() {
        logWithLevel(LEVEL_VERBOSE, defaultTag, defaultMessage);
    }

    public static void logVerbose(Object msg) {
        logWithLevel(LEVEL_VERBOSE, defaultTag, msg);
    }

    public static void logDebug(Object msg) {
        logWithLevel(LEVEL_DEBUG, defaultTag, msg);
    }

    public static void infoTagged(String tag, String msg) {
        logWithLevel(LEVEL_INFO, tag, msg);
    }

    public static void logInfo(Object msg) {
        logWithLevel(LEVEL_INFO, defaultTag, msg);
    }

    public static void warnTagged(String tag, Object msg) {
        logWithLevel(LEVEL_WARN, tag, msg);
    }

    public static void errorTagged(String tag, Object msg) {
        logWithLevel(LEVEL_ERROR, tag, msg);
    }

    public static void debugDefault() {
        logWithLevel(LEVEL_DEBUG, defaultTag, defaultMessage);
    }

    public static void logWarn(Object msg) {
        logWithLevel(LEVEL_WARN, defaultTag, msg);
    }


    public static void infoDefault() {
        logWithLevel(LEVEL_INFO, defaultTag, defaultMessage);
    }

    public static void warnDefault() {
        logWithLevel(LEVEL_WARN, defaultTag, defaultMessage);
    }

    public static void errorDefault() {
        logWithLevel(LEVEL_ERROR, defaultTag, defaultMessage);
    }

    public static void logWithLevel(int level, String tag, Object msg) {
        if (!enabled)
            return;

        String fileName, methodName;
        int lineNumber;
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        // Index 4 is taken as the call site, which assumes a fixed call depth through exactly one
        // helper method; calling logWithLevel directly shifts the depth by one and reports a
        // different frame.
        fileName = sts[4].getFileName();
        methodName = sts[4].getMethodName();
        lineNumber = sts[4].getLineNumber();

        // A null tag falls back to the caller's file name.
        if (tag == null) {
            tag = fileName;
        }

        // Capitalizes the first letter of the method name for the header.
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);

        StringBuilder builder = new StringBuilder();
        builder.append("[ (")
                .append(fileName).append(":")
                .append(lineNumber).append(")#")
                .append(methodName)
                .append(" ] ");

        // toString may still return null, in which case only the header is logged.
        String logString = msg == null ? "Log with null Object" : msg.toString();

        if (logString != null) {
            builder.append(logString);
        }

        logString = builder.toString().trim();

        // Messages up to 4000 characters go out in one call at the requested level.
        if (logString.length() <= 4000) {
            printLog(level, tag, logString);
            return;
        }

        //大于4000时分段打印
        while (logString.length() > 4000) {
            Log.e(tag, "==========》分段" + logString.substring(0, 4000));
            logString = logString.substring(4000);
        }
        Log.e(tag, "==========》打印剩余" + logString);
        return;
    }

    public static void printLog(int level, String tag, String msg) {
        // A level outside 1 to 5 matches no case and logs nothing.
        switch (level) {
            case LEVEL_VERBOSE:
                Log.v(tag, msg);
                break;
            case LEVEL_DEBUG:
                Log.d(tag, msg);
                break;
            case LEVEL_INFO:
                Log.i(tag, msg);
                break;
            case LEVEL_WARN:
                Log.w(tag, msg);
                break;
            case LEVEL_ERROR:
                Log.e(tag, msg);
                break;
        }
    }

}
