/*
 * Exposes the episodeIndex field of a DownloadInfo as a Kotlin Function1 value, the same read
 * DownloadInfoEpisodeIndexGetter performs.
 */
package com.jalrilio.duanju.ui.home.cache.cache3;

import kotlin.jvm.functions.Function1;

/**
 * 取下载信息的第三排序键字段。
 */
public final class DownloadInfoSortKeyThirdGetter implements Function1 {
    public DownloadInfoSortKeyThirdGetter() {
    }

    @Override
    public final Object invoke(Object info) {
        // A null argument fails here with NullPointerException.
        return ((VideoCacheManager.DownloadInfo) info).episodeIndex;
    }

    public DownloadInfoSortKeyThirdGetter(int unused) {
    }
}
