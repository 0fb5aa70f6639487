/*
 * Wraps the static toPausedInfo helper of VideoCacheManager$loadDownloadsFromDatabase$1 as a
 * Kotlin Function1, so a DownloadInfo can be mapped through it as a function value.
 */
package com.jalrilio.duanju.ui.home.cache.cache3;

import kotlin.jvm.functions.Function1;

/**
 * 经 loadDownloadsFromDatabase 辅助方法映射下载信息。
 */
public final class LoadDownloadsFromDatabaseMapper implements Function1 {
    public LoadDownloadsFromDatabaseMapper() {
    }

    @Override
    public final Object invoke(Object info) {
        // The argument must be a DownloadInfo or null; anything else throws ClassCastException
        // before the helper runs.
        return VideoCacheManager$loadDownloadsFromDatabase$1.toPausedInfo((VideoCacheManager.DownloadInfo) info);
    }

    public LoadDownloadsFromDatabaseMapper(int unused) {
    }
}
