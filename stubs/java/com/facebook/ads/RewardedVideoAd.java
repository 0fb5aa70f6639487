// Stand-in for com.facebook.ads.RewardedVideoAd (Facebook Audience Network, com.facebook.android:audience-network-sdk), not served by any registry: a plain stand-in that serves no ad.
package com.facebook.ads;

import android.content.Context;

/**
 * A rewarded video ad. No ad network stands behind this stand-in: every load reports "no fill" on
 * the main thread.
 */
public final class RewardedVideoAd implements Ad {
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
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
    public static final class RewardedVideoLoadAdConfig {
        private final RewardedVideoAdListener listener;

        private RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }
}
