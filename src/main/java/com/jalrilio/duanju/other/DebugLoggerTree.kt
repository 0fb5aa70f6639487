package com.jalrilio.duanju.other

import android.os.Build
import timber.log.Timber

class DebugLoggerTree : Timber.DebugTree() {
    /**
     * 使用 "(文件名:行号)" 作为日志 tag。
     */
    public override fun createStackElementTag(element: StackTraceElement): String {
        // Produces a tag such as "(MainActivity.kt:57)".
        var tag =
            "(" + element.fileName + ":" + element.lineNumber + ")"
        // The 23-character limit is applied only below API 26 (O). Newer versions keep the full
        // tag.
        if (tag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            tag = tag.substring(0, MAX_TAG_LENGTH)
        }
        return tag
    }

    companion object {
        // Reduce size of tag due to Android limitations (max: 23 characters).
        const val MAX_TAG_LENGTH = 23
    }
}
