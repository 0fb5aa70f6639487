// Stand-in for com.yk.e.util.CoreUtils (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the ids of the video ads whose video is cached on the device.
 */
public final class CoreUtils {
    private static final String PREFS = "yk_ad_cache";
    private static final String KEY_VIDEO_IDS = "cached_video_ad_ids";

    private CoreUtils() {
    }

    public static void addCacheVideoAdsID(Context context, String adId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> ids = new HashSet<>(prefs.getStringSet(KEY_VIDEO_IDS, new HashSet<>()));
        ids.add(adId);
        prefs.edit().putStringSet(KEY_VIDEO_IDS, ids).apply();
    }
}
