/*
 * Static entry points that forward to Glide and cast each RequestManager it returns to
 * GlideRequests, giving callers the typed request builder. Each with method picks Glide's overload
 * for one host type, a context, view, activity or fragment, so loads follow that host's lifecycle.
 * The init, tearDown and hardware-bitmap methods pass straight through to Glide and are marked for
 * test use.
 */
package com.jalrilio.duanju.http.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideApp {
    @Deprecated
    @NonNull
    public static GlideRequests withFragment(@NonNull Fragment fragment) {
        // The cast succeeds only when Glide hands back a GlideRequests instance; any other
        // RequestManager type throws ClassCastException here, and the same holds for every with
        // method below.
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    @Deprecated
    public static void init(Glide glide) {
        // Installs the given Glide object as the singleton; it is marked deprecated, and
        // initWithBuilder builds the singleton from a GlideBuilder instead.
        Glide.init(glide);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static GlideRequests withFragmentActivity(@NonNull FragmentActivity fragmentActivity) {
        return (GlideRequests) Glide.with(fragmentActivity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests withActivity(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        // Releases Glide's singleton, so the next get or with call builds a fresh instance.
        Glide.tearDown();
    }

    /**
     * May return null, as marked, when Glide cannot provide a cache directory under the given
     * folder name.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @NonNull
    public static GlideRequests withView(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Same as the overload above but uses Glide's default cache folder name.
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static GlideRequests withContext(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void initWithBuilder(@NonNull Context context, @NonNull GlideBuilder glideBuilder) {
        // Builds the Glide singleton from the given builder, replacing Glide's default setup.
        Glide.init(context, glideBuilder);
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        // Glide builds its instance from the context on first use and returns that same instance
        // on later calls.
        return Glide.get(context);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void isInitialized() {
        Glide.isInitialized();
    }
}
