/*
 * Wraps VideoCacheManager.sortKeySecond as a Kotlin Function1 over DownloadInfo values.
 */
package com.jalrilio.duanju.ui.home.cache.cache3;

import kotlin.jvm.functions.Function1;

/** 委托 VideoCacheManager 取下载信息的第二排序键。 */
public final class VideoCacheSortKeySecondMapper implements Function1 {
    public VideoCacheSortKeySecondMapper() {
    }

    @Override
    public final Object invoke(Object info) {
        // Any non-DownloadInfo argument throws ClassCastException before sortKeySecond is called.
        return VideoCacheManager.sortKeySecond((VideoCacheManager.DownloadInfo) info);
    }

    public VideoCacheSortKeySecondMapper(int unused) {
    }
}
