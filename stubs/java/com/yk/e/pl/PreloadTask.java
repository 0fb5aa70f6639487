// Stand-in for com.yk.e.pl.PreloadTask (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.pl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Preloads an ad video into the app's cache folder (ad_video_cache) on a background thread, and
 * tells its callback on the main thread how that ended.
 */
public final class PreloadTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final String url;
    private final int index;
    private final IPreloadCallback callback;

    public PreloadTask(Context context, String url, int index, IPreloadCallback callback) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.index = index;
        this.callback = callback;
    }

    public void start() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                download();
                main.post(() -> callback.onSuccess(index));
            } catch (IOException | IllegalArgumentException e) {
                main.post(() -> callback.onFailed(-1, String.valueOf(e.getMessage())));
            }
        }, "ad-video-preload").start();
    }

    private void download() throws IOException {
        File dir = new File(context.getCacheDir(), "ad_video_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, Integer.toHexString(url.hashCode()));
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("video request failed: " + response.code());
            }
            try (InputStream in = response.body().byteStream()) {
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** How a preload ended; the int is the preload's index. */
    public interface IPreloadCallback {
        void onSuccess(int index);

        void onFailed(int code, String msg);

        void onCancel(int index);
    }
}
