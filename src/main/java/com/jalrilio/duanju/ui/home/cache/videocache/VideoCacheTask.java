/*
 * Downloads at most the first 1 MB of one video URL and stores it in the given directory as a
 * .download data file plus a .info text file. preCache first sends a HEAD request to probe the
 * server. If the server advertises byte ranges and the body is larger than 1 MB, it fetches four
 * 256 KB ranges in parallel on the task's own pool and joins the contiguous prefix. Otherwise
 * downloadSingle streams the start of the body on the current thread. Results reach the callback
 * as onSuccess or onFailed, on the download thread, and onProgress is reported only on the
 * single-stream path. The volatile cancelled flag, set by cancel, is polled by both read loops.
 */
package com.jalrilio.duanju.ui.home.cache.videocache;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 视频缓存任务
 */
public class VideoCacheTask {
    public static final String TAG = "VideoCacheTask";
    public static final int CHUNK_SIZE = 256 * 1024; // 每块256KB
    public static final int THREAD_COUNT = 4;
    /**
     * Equals THREAD_COUNT × CHUNK_SIZE (4 × 262144 = 1048576), so the four ranges tile exactly
     * bytes 0 to 1048575; changing one of these constants without the others breaks that tiling.
     */
    public static final int SIZE_LIMIT = 1024 * 1024; // 只缓存前1MB

    public String url;
    public File cacheDir;
    public CacheCallback callback;
    /**
     * Each task owns a fixed pool of THREAD_COUNT workers for the range downloads; preCache shuts
     * it down when it ends, so a later range download on the same object is rejected.
     */
    public ExecutorService executor;
    /**
     * Volatile because cancel runs on a different thread from the read loops that poll it.
     */
    public volatile boolean cancelled = false;

    public VideoCacheTask(String url, File cacheDir, CacheCallback callback) {
        this.url = url;
        this.cacheDir = cacheDir;
        this.callback = callback;
        this.executor = Executors.newFixedThreadPool(THREAD_COUNT);
    }

    public String getUrl() { return url; }

    public void cancel() {
        cancelled = true;
        // shutdownNow interrupts the pool workers, and the flag makes their read loops stop at the
        // next check, after which downloadRange returns null.
        executor.shutdownNow();
    }

    /**
     * 异步执行预缓存
     */
    public void executeAsync() {
        // A plain new thread runs preCache, so the caller returns at once and every callback
        // arrives on a different thread from the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                preCache();
            }
        }).start();
    }

    /**
     * 执行预缓存
     */
    public final void preCache() {
        try {
            Log.d(TAG, "开始预缓存视频: " + url);

            // 检查是否支持Range请求
            if (!supportsRange(url)) {
                // 不支持Range，直接下载前1MB
                downloadSingle();
                // The finally block still shuts down the unused range pool on this early return.
                return;
            }

            // 多线程分块下载
            List<Future<byte[]>> futures = new ArrayList<>();
            List<byte[]> chunks = new ArrayList<>();

            for (int i = 0; i < THREAD_COUNT; i++) {
                // Ranges are inclusive: i=0 gives 0-262143, i=1 gives 262144-524287, i=2 gives
                // 524288-786431 and i=3 gives 786432-1048575; the last end is pinned to
                // SIZE_LIMIT-1.
                final int start = i * CHUNK_SIZE;
                final int end = (i == THREAD_COUNT - 1) ?
                        SIZE_LIMIT - 1 : (i + 1) * CHUNK_SIZE - 1;

                // If cancel has already shut the pool down, submit throws
                // RejectedExecutionException, which the outer catch turns into onFailed.
                Future<byte[]> future = executor.submit(new Callable<byte[]>() {
                    @Override
                    public byte[] call() throws Exception {
                        return downloadRange(start, end);
                    }
                });
                futures.add(future);
            }

            // 收集结果
            for (Future<byte[]> future : futures) {
                try {
                    // Futures are awaited in order, up to 30 s each. Collection stops at the first
                    // chunk that fails, times out or comes back short, so only the contiguous
                    // prefix is merged.
                    byte[] chunk = future.get(30, TimeUnit.SECONDS);
                    // A short chunk is still kept before the loop breaks: if the third range
                    // returns 100000 bytes, the merged size is 262144 + 262144 + 100000 = 624288.
                    if (chunk != null && chunk.length > 0) {
                        chunks.add(chunk);
                    }
                    if (chunk == null || chunk.length < CHUNK_SIZE) break;
                } catch (Exception e) {
                    Log.e(TAG, "下载分块失败: " + e.getMessage());
                    break;
                }
            }

            // Checked after collection because chunks read during a cancel come back null or short
            // and would otherwise be saved as a truncated prefix.
            if (cancelled) {
                callback.onFailed(url, "任务已取消");
                return;
            }

            // 合并分块
            byte[] merged = mergeChunks(chunks, SIZE_LIMIT);

            // merged is null when the first chunk already failed, because chunks is then empty.
            if (merged != null && merged.length > 0) {
                // 保存到缓存
                saveToCache(merged);

                Log.d(TAG, "预缓存成功, 大小: " + merged.length + " bytes");
                callback.onSuccess(url, merged.length);
            } else {
                callback.onFailed(url, "合并数据失败");
            }

        } catch (Exception e) {
            Log.e(TAG, "预缓存失败: " + e.getMessage());
            callback.onFailed(url, e.getMessage() != null ? e.getMessage() : "未知错误");
        } finally {
            // shutdown rather than shutdownNow: workers still running after a timed-out get may
            // finish their current range, but the pool accepts no new work.
            executor.shutdown();
        }
    }

    /**
     * 检查是否支持Range请求
     */
    public final boolean supportsRange(String urlStr) {
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // HEAD returns only headers, so the probe costs one round trip without a body.
            conn.setRequestMethod("HEAD");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.connect();

            String acceptRanges = conn.getHeaderField("Accept-Ranges");
            String contentLength = conn.getHeaderField("Content-Length");
            conn.disconnect();

            // Both conditions must hold: Accept-Ranges exactly "bytes" (case-sensitive) and a
            // Content-Length above SIZE_LIMIT. A missing length, or a file of 1 MB or less, sends
            // preCache to downloadSingle, and a non-numeric length throws NumberFormatException,
            // which is caught below as false.
            boolean acceptsBytes = "bytes".equals(acceptRanges);
            boolean largeEnough = contentLength != null && Long.parseLong(contentLength) > SIZE_LIMIT;
            return acceptsBytes && largeEnough;
        } catch (Exception e) {
            Log.w(TAG, "检查Range支持失败: " + e.getMessage());
            return false;
        }
    }

    /**
     * 下载指定范围
     */
    public final byte[] downloadRange(int start, int end) {
        try {
            URL url = new URL(this.url);
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);

            InputStream in = conn.getInputStream();
            // The Range header is inclusive at both ends, so bytes=0-262143 asks for 262144 bytes,
            // and the buffer is sized to match.
            int length = end - start + 1;
            byte[] buffer = new byte[length];
            int totalRead = 0;
            int read;

            try {
                // read may return fewer bytes than asked, so the loop keeps filling from totalRead
                // until the buffer is full, the stream ends or the task is cancelled.
                while (totalRead < length && !cancelled) {
                    read = in.read(buffer, totalRead, length - totalRead);
                    if (read == -1) break;
                    totalRead += read;
                }
            } finally {
                in.close();
                conn.disconnect();
            }

            // Null on cancel or zero bytes, the buffer itself when full, otherwise a trimmed copy
            // of what arrived, so preCache can use the length to detect a short range.
            if (cancelled) return null;
            if (totalRead == length) return buffer;
            if (totalRead > 0) {
                byte[] partial = new byte[totalRead];
                System.arraycopy(buffer, 0, partial, 0, totalRead);
                return partial;
            }
            return null;

        } catch (Exception e) {
            // Connection and read errors, timeouts included, end as null rather than an exception,
            // so preCache treats them as a failed chunk.
            Log.e(TAG, "下载分块失败 [" + start + "-" + end + "]: " + e.getMessage());
            return null;
        }
    }

    /**
     * 单线程下载（不支持Range时）
     */
    public final void downloadSingle() {
        try {
            URL url = new URL(this.url);
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);

            InputStream in = conn.getInputStream();
            byte[] buffer = new byte[8192];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int totalRead = 0;
            int read;

            try {
                while (totalRead < SIZE_LIMIT && !cancelled) {
                    // Each read is capped by the bytes left under SIZE_LIMIT, so at most 1048576
                    // bytes are kept even when the body is longer; the rest is dropped when the
                    // connection closes.
                    read = in.read(buffer, 0, Math.min(buffer.length, SIZE_LIMIT - totalRead));
                    if (read == -1) break;
                    out.write(buffer, 0, read);
                    totalRead += read;

                    // 更新进度
                    if (callback != null) {
                        // Progress uses SIZE_LIMIT as the total rather than the real body length,
                        // so a 500000-byte file ends at 500000 of 1048576.
                        callback.onProgress(this.url, totalRead, SIZE_LIMIT);
                    }
                }
            } finally {
                in.close();
                conn.disconnect();
            }

            // On cancel the bytes already read are discarded and failure is reported instead of
            // saving a partial file.
            if (cancelled) {
                callback.onFailed(this.url, "任务已取消");
                return;
            }

            byte[] data = out.toByteArray();
            out.close();
            if (data.length > 0) {
                saveToCache(data);
                callback.onSuccess(this.url, data.length);
            } else {
                callback.onFailed(this.url, "下载数据为空");
            }

        } catch (Exception e) {
            // Also catches the RuntimeException from saveToCache, so a write error ends as
            // onFailed.
            callback.onFailed(url, e.getMessage() != null ? e.getMessage() : "单线程下载失败");
        }
    }

    /**
     * 合并数据块
     */
    public final byte[] mergeChunks(List<byte[]> chunks, int totalSize) {
        if (chunks == null || chunks.isEmpty()) return null;

        // The result is allocated at totalSize up front; if the chunks add up to more than
        // totalSize, arraycopy throws.
        byte[] result = new byte[totalSize];
        int offset = 0;

        for (byte[] chunk : chunks) {
            // Null entries are skipped without leaving a gap, so the copied data stays contiguous.
            if (chunk != null) {
                System.arraycopy(chunk, 0, result, offset, chunk.length);
                offset += chunk.length;
            }
        }

        // 如果实际读取的小于totalSize，截取有用部分
        if (offset < totalSize) {
            byte[] trimmed = new byte[offset];
            System.arraycopy(result, 0, trimmed, 0, offset);
            return trimmed;
        }

        return result;
    }

    /**
     * 保存到缓存目录
     */
    public final void saveToCache(byte[] data) {
        // Errors here are logged and rethrown, so callers report failure.
        try {
            // 确保缓存目录存在
            if (!cacheDir.exists()) {
                // If mkdirs cannot create the directory, the FileOutputStream below throws and the
                // error goes through the catch.
                cacheDir.mkdirs();
            }

            // 生成缓存文件名
            String fileName = new CustomFileNameGenerator().generate(url);
            File cacheFile = new File(cacheDir, fileName + ".download");

            // 保存数据
            FileOutputStream fos = new FileOutputStream(cacheFile);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }

            // 保存元信息
            File metaFile = new File(cacheDir, fileName + ".info");
            // Three key=value lines; completed is written as false on every save.
            Writer writer = new FileWriter(metaFile);
            try {
                writer.write("url=" + url + "\n");
                writer.write("length=" + data.length + "\n");
                writer.write("completed=false\n");
            } finally {
                writer.close();
            }

        } catch (Exception e) {
            Log.e(TAG, "保存缓存文件失败: " + e.getMessage());
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
