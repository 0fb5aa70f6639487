// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (com.google.android.gms:play-services-ads), not served by any registry.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * How a native ad is requested: its video, media aspect ratio and AdChoices corner. The stand-in
 * AdLoader serves no ad, so the options are not kept.
 */
public final class NativeAdOptions {
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;

    private NativeAdOptions() {
    }

    public static final class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
