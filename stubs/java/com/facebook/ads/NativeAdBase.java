// Stand-in for com.facebook.ads.NativeAdBase (Facebook Audience Network, com.facebook.android:audience-network-sdk), not served by any registry: a plain stand-in that serves no ad.
package com.facebook.ads;

import android.content.Context;

/**
 * A native ad. No ad network stands behind this stand-in: every load reports "no fill" on the main
 * thread.
 */
public abstract class NativeAdBase implements Ad {
    private boolean destroyed;

    protected NativeAdBase(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        if (!destroyed) {
            NoFill.report(this, config.listener);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /** What a load reports to. */
    public static final class NativeLoadAdConfig {
        private final NativeAdListener listener;

        private NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
