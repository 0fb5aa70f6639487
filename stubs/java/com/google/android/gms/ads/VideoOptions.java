// Stand-in for com.google.android.gms.ads.VideoOptions (com.google.android.gms:play-services-ads), not served by any registry.
package com.google.android.gms.ads;

/**
 * How an ad's video plays. The stand-in loaders serve no ad, so the options are not kept.
 */
public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
