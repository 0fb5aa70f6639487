// Stand-in for com.facebook.ads.InterstitialAd (Facebook Audience Network, com.facebook.android:audience-network-sdk), not served by any registry: a plain stand-in that serves no ad.
package com.facebook.ads;

import android.content.Context;

/**
 * An interstitial ad. No ad network stands behind this stand-in: every load reports "no fill" on
 * the main thread.
 */
public final class InterstitialAd implements Ad {
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        if (!destroyed) {
            NoFill.report(this, config.listener);
        }
    }

    /** Whether a loaded ad waits to be shown; this stand-in never has one. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the loaded ad; false when there is none (always here). */
    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /** What a load reports to. */
    public static final class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
