/*
 * Exposes the episodeIndex field of a DownloadInfo as a Kotlin Function1 value.
 */
package com.jalrilio.duanju.ui.home.cache.cache3;

import kotlin.jvm.functions.Function1;

/**
 * 取下载信息的分集索引字段。
 */
public final class DownloadInfoEpisodeIndexGetter implements Function1 {
    public DownloadInfoEpisodeIndexGetter() {
    }

    @Override
    public final Object invoke(Object info) {
        // A null argument throws NullPointerException on the field read, and a non-DownloadInfo
        // argument throws ClassCastException.
        return ((VideoCacheManager.DownloadInfo) info).episodeIndex;
    }

    public DownloadInfoEpisodeIndexGetter(int unused) {
    }
}
