/*
 * Reports per-URL pre-cache progress, success with a byte count, a failure message, or an
 * already-cached result.
 */
package com.jalrilio.duanju.ui.home.cache.videocache;

/**
 * 缓存回调
 */
public interface CacheCallback {
    void onProgress(String url, int downloaded, int total);
    void onSuccess(String url, int size);
    void onFailed(String url, String error);
    void onCached(String url);
}
