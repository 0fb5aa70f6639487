/*
 * Wraps VideoCacheManager.episodeIndex as a Kotlin Function1, reading the index through the
 * manager's static method instead of the field directly.
 */
package com.jalrilio.duanju.ui.home.cache.cache3;

import kotlin.jvm.functions.Function1;

/**
 * 委托 VideoCacheManager 取下载信息的分集索引。
 */
public final class VideoCacheEpisodeIndexMapper implements Function1 {
    public VideoCacheEpisodeIndexMapper() {
    }

    @Override
    public final Object invoke(Object info) {
        return VideoCacheManager.episodeIndex((VideoCacheManager.DownloadInfo) info);
    }

    /**
     * Behaves like the no-argument constructor; the int is ignored.
     */
    public VideoCacheEpisodeIndexMapper(int unused) {
    }
}
