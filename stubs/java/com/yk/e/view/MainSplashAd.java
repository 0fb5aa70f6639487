// Stand-in for com.yk.e.view.MainSplashAd (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.view;

/**
 * A splash ad: it can be shown once, after it has loaded and before it is destroyed. The loader
 * that extends it (com.wangxiong.sdk.view.SplashAd) loads it and does the showing.
 */
public abstract class MainSplashAd {
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;

    /** Called by the loader once the ad has loaded. */
    protected final void markLoaded() {
        loaded = true;
    }

    /** True until the ad has loaded, and again once it was shown or destroyed. */
    public boolean isExpired() {
        return !loaded || shown || destroyed;
    }

    /** Shows a loaded ad; does nothing for an expired one. */
    public void showAd() {
        if (isExpired()) {
            return;
        }
        shown = true;
        show();
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        release();
    }

    protected abstract void show();

    protected abstract void release();
}
