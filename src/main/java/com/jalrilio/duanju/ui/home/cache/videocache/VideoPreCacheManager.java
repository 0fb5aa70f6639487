/*
 * Keeps one process-wide coordinator that starts a VideoCacheTask per URL, tracks it, and answers
 * whether a URL is cached and which URL a player should load. tasks holds the in-flight task per
 * URL, futures holds the executor handle that launched it, and completed holds URLs whose
 * pre-cache succeeded. The callback wrapped around each task updates these maps before forwarding
 * to the caller's listener. completed starts empty on every construction, so files left in
 * video_precache from earlier runs are not counted as cached. release clears the singleton and
 * stops all work.
 */
package com.jalrilio.duanju.ui.home.cache.videocache;

import android.content.Context;
import android.util.Log;

import com.danikula.myvideocache.HttpProxyCacheServer;
import com.jalrilio.duanju.ui.home.cache.ProxyVideoCacheManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

/**
 * 视频预缓存管理器
 */
public class VideoPreCacheManager {
    public static final String TAG = "VideoPreCacheManager";
    /**
     * This is a process-wide singleton, created on the first getInstance call and again after release.
     */
    public static VideoPreCacheManager instance;
    public Context context;
    public HttpProxyCacheServer proxyServer;
    public File cacheDir;

    // 任务管理
    public ConcurrentHashMap<String, VideoCacheTask> tasks;
    /**
     * Only ever holds true; a failure or removal deletes the key instead of storing false.
     */
    public ConcurrentHashMap<String, Boolean> completed;
    public ExecutorService executor;
    /**
     * The stored future covers only the submitted wrapper, which returns as soon as executeAsync
     * has started the task's own thread, so stopping a download relies on VideoCacheTask.cancel.
     */
    public ConcurrentHashMap<String, Future<?>> futures;

    public VideoPreCacheManager(Context context) {
        // Keeping the application context means the singleton does not hold on to an Activity
        // passed in by a caller.
        this.context = context.getApplicationContext();
        this.tasks = new ConcurrentHashMap<>();
        this.completed = new ConcurrentHashMap<>();
        this.futures = new ConcurrentHashMap<>();
        this.executor = Executors.newCachedThreadPool();

        initCacheDir();
        initProxy();
    }

    /**
     * Synchronized on the class, the same lock release takes while clearing instance.
     */
    public static synchronized VideoPreCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoPreCacheManager(context);
        }
        return instance;
    }

    public final void initCacheDir() {
        // getExternalCacheDir can return null when external storage is unavailable; cacheDir then
        // stays null, and getStats, getCachedSize, removeCache and clearCache skip their file
        // work.
        File extCache = context.getExternalCacheDir();
        if (extCache != null) {
            cacheDir = new File(extCache, "video_precache");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
    }

    public final void initProxy() {
        proxyServer = ProxyVideoCacheManager.getProxy(context);
    }

    /**
     * totalCacheSize sums every file in the directory, .info files included, while cachedVideos
     * counts only successes recorded since construction.
     */
    public Map<String, Object> getStats() {
        Map<String, Object> stats = new HashMap<>();
        stats.put("activeTasks", tasks.size());
        stats.put("cachedVideos", completed.size());

        long totalSize = 0;
        if (cacheDir != null && cacheDir.exists()) {
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    totalSize += file.length();
                }
            }
        }
        stats.put("totalCacheSize", totalSize);

        return stats;
    }

    public void preCacheWithLimit(final String[] urls, final CacheCallback listener, int maxConcurrent) {
        // maxConcurrent must be at least 1: with no permits, the first acquire waits for a release
        // that never comes.
        final Semaphore semaphore = new Semaphore(maxConcurrent);

        for (String url : urls) {
            try {
                // acquire blocks the calling thread until an earlier URL reports success, failure
                // or cached. Each permit is given back by one of those callbacks, or at once when
                // the URL is already queued.
                semaphore.acquire();
                // A URL already marked completed gets onCached synchronously inside startPreCache,
                // so its permit is released before the next iteration.
                boolean started = startPreCache(url, new CacheCallback() {
                    @Override
                    public void onProgress(String url, int d, int t) {
                        if (listener != null) listener.onProgress(url, d, t);
                    }
                    @Override
                    public void onSuccess(String url, int size) {
                        semaphore.release();
                        if (listener != null) listener.onSuccess(url, size);
                    }
                    @Override
                    public void onFailed(String url, String error) {
                        semaphore.release();
                        if (listener != null) listener.onFailed(url, error);
                    }
                    @Override
                    public void onCached(String url) {
                        semaphore.release();
                        if (listener != null) listener.onCached(url);
                    }
                });
                if (!started) {
                    semaphore.release();
                }
            } catch (InterruptedException e) {
                // After an interrupt the loop stops and the interrupt flag is kept.
                Log.e(TAG, "获取信号量失败: " + e.getMessage());
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    public void preCache(final String url, final CacheCallback listener) {
        startPreCache(url, listener);
    }

    /**
     * Returns false when the URL is already queued, in which case the listener gets no callback.
     */
    private boolean startPreCache(final String url, final CacheCallback listener) {
        // The listener hears onCached at once on the calling thread, and no download starts.
        if (completed.containsKey(url) && completed.get(url)) {
            if (listener != null) {
                listener.onCached(url);
            }
            return true;
        }

        if (tasks.containsKey(url)) {
            Log.d(TAG, "视频已在缓存队列中: " + url);
            return false;
        }

        final VideoCacheTask task = new VideoCacheTask(url, cacheDir, new CacheCallback() {
            @Override
            public void onProgress(String url, int downloaded, int total) {
                if (listener != null) {
                    listener.onProgress(url, downloaded, total);
                }
            }

            @Override
            public void onSuccess(String url, int size) {
                // Maps are updated before the listener runs, so a listener that calls isCached
                // already sees true.
                completed.put(url, true);
                tasks.remove(url);
                futures.remove(url);
                if (listener != null) {
                    listener.onSuccess(url, size);
                }
            }

            @Override
            public void onFailed(String url, String error) {
                // Dropping the key lets a later call retry this URL.
                completed.remove(url);
                tasks.remove(url);
                futures.remove(url);
                if (listener != null) {
                    listener.onFailed(url, error);
                }
            }

            @Override
            public void onCached(String url) {
                if (listener != null) {
                    listener.onCached(url);
                }
            }
        });

        // putIfAbsent covers two threads passing the containsKey check for the same URL at once;
        // the losing task is dropped before it runs.
        if (tasks.putIfAbsent(url, task) != null) {
            Log.d(TAG, "视频已在缓存队列中: " + url);
            return false;
        }

        Future<?> future = executor.submit(new Runnable() {
            @Override
            public void run() {
                task.executeAsync();
            }
        });

        futures.put(url, future);
        return true;
    }

    public void preCacheAll(String[] urls, CacheCallback listener) {
        for (String url : urls) {
            preCache(url, listener);
        }
    }

    public boolean isCached(String url) {
        // An unknown URL yields null, and the null check avoids an unboxing exception.
        Boolean status = completed.get(url);
        return status != null && status;
    }

    public String getProxyUrl(String originalUrl) {
        VideoCacheTask task = tasks.get(originalUrl);
        if (task != null) {
            // Any in-flight pre-cache of this URL is cancelled first; the task stays in tasks
            // until its cancellation reaches onFailed.
            task.cancel();
        }

        // Only a URL whose pre-cache succeeded since construction goes through the proxy; a
        // cancelled or unknown URL, or a missing proxy, returns the original URL unchanged.
        if (proxyServer != null && isCached(originalUrl)) {
            return proxyServer.getProxyUrl(originalUrl);
        }

        return originalUrl;
    }

    public long getCachedSize(String url) {
        if (cacheDir == null || !cacheDir.exists()) {
            return 0;
        }

        String fileName = new CustomFileNameGenerator().generate(url);
        File cacheFile = new File(cacheDir, fileName + ".download");

        // A result of 0 covers a missing directory, a missing file and an empty file alike.
        return cacheFile.exists() ? cacheFile.length() : 0;
    }

    public void removeCache(String url) {
        // Cancelling comes first so the task stops reading before its files are deleted.
        cancelTask(url);

        String fileName = new CustomFileNameGenerator().generate(url);

        if (cacheDir != null && cacheDir.exists()) {
            File cacheFile = new File(cacheDir, fileName + ".download");
            File metaFile = new File(cacheDir, fileName + ".info");

            cacheFile.delete();
            metaFile.delete();
        }

        // The completed flag is cleared even when cacheDir is null.
        completed.remove(url);
    }

    public void clearCache() {
        cancelAll();

        if (cacheDir != null && cacheDir.exists()) {
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Deletes every file in the directory, not only files written since
                    // construction.
                    file.delete();
                }
            }
        }

        completed.clear();
    }

    public void cancelTask(String url) {
        VideoCacheTask task = tasks.get(url);
        if (task != null) {
            task.cancel();
            // The task's own onFailed later tries the same removals; removing a missing key does
            // nothing.
            tasks.remove(url);
        }

        Future<?> future = futures.get(url);
        if (future != null) {
            future.cancel(true);
            futures.remove(url);
        }
    }

    public void cancelAll() {
        for (VideoCacheTask task : tasks.values()) {
            task.cancel();
        }
        tasks.clear();

        for (Future<?> future : futures.values()) {
            future.cancel(true);
        }
        futures.clear();
    }

    public int getActiveTaskCount() {
        return tasks.size();
    }

    public void release() {
        synchronized (VideoPreCacheManager.class) {
            // Clearing only when this is still the current instance keeps an old manager's release
            // from dropping a newer one.
            if (instance == this) {
                instance = null;
            }
        }
        cancelAll();
        // After shutdownNow this executor rejects submissions, so starting a pre-cache on a
        // released manager throws RejectedExecutionException from submit; callers need a fresh
        // instance from getInstance.
        executor.shutdownNow();

        if (proxyServer != null) {
            proxyServer.shutdown();
        }
    }
}
