/*
 * Exposes the priority field of a DownloadInfo as a Kotlin Function1 value.
 */
package com.jalrilio.duanju.ui.home.cache.cache3;

import kotlin.jvm.functions.Function1;

/**
 * 取下载信息的第一排序键字段。
 */
public final class DownloadInfoSortKeyFirstGetter implements Function1 {
    public DownloadInfoSortKeyFirstGetter() {
    }

    @Override
    public final Object invoke(Object info) {
        return ((VideoCacheManager.DownloadInfo) info).priority;
    }

    /**
     * Ignores its int argument and builds the same stateless getter as the no-argument
     * constructor.
     */
    public DownloadInfoSortKeyFirstGetter(int unused) {
    }
}
