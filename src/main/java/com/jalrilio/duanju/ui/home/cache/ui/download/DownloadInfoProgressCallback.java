/*
 * Kotlin one-argument callback that hands each VideoCacheManager.DownloadInfo to getEpisodeOrder
 * on the observeDownloads helper class and returns that result unchanged. The int constructor
 * ignores its argument, so either constructor yields the same stateless callback.
 */
package com.jalrilio.duanju.ui.home.cache.ui.download;

import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager;

import kotlin.jvm.functions.Function1;

/**
 * 将 DownloadInfo 转交给 DownloadActivity$DownloadingFragment$observeDownloads$1$1.getEpisodeOrder() 的回调。
 */
public final class DownloadInfoProgressCallback implements Function1<VideoCacheManager.DownloadInfo, Object> {
    public DownloadInfoProgressCallback() { }

    public DownloadInfoProgressCallback(int i) { }

    @Override
    public Object invoke(VideoCacheManager.DownloadInfo state) {
        return DownloadActivity$DownloadingFragment$observeDownloads$1$1.getEpisodeOrder(state);
    }
}
