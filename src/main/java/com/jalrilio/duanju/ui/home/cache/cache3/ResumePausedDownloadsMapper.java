/*
 * Wraps the static toIdleInfo helper of VideoCacheManager$resumeAllPausedDownloads$1 as a Kotlin
 * Function1 over DownloadInfo values.
 */
package com.jalrilio.duanju.ui.home.cache.cache3;

import kotlin.jvm.functions.Function1;

/**
 * Maps a download info through the resumeAllPausedDownloads helper.
 */
public final class ResumePausedDownloadsMapper implements Function1 {
    public ResumePausedDownloadsMapper() {
    }

    @Override
    public final Object invoke(Object info) {
        // Returns whatever toIdleInfo returns; this class adds no state or checks beyond the cast.
        return VideoCacheManager$resumeAllPausedDownloads$1.toIdleInfo((VideoCacheManager.DownloadInfo) info);
    }

    public ResumePausedDownloadsMapper(int unused) {
    }
}
