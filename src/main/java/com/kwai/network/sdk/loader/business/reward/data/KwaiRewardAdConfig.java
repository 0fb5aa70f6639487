/*
 * Carries the configuration for loading a reward ad. A nested Builder takes the required load
 * listener when it is created and an optional ad listener later. Calling build copies both into a
 * new config.
 */
package com.kwai.network.sdk.loader.business.reward.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;
import com.kwai.network.sdk.loader.common.KwaiAdConfig;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

/**
 * 激励广告配置
 */
public class KwaiRewardAdConfig extends KwaiAdConfig<KwaiRewardAd> {

    @Nullable
    public IKwaiRewardAdListener adListener = null;

    /**
     * Being private, this constructor means configs are created only through the Builder.
     */
    private KwaiRewardAdConfig(@NonNull AdLoadListener<KwaiRewardAd> loadListener) {
        super(loadListener);
    }

    @Nullable
    public IKwaiRewardAdListener getAdListener() {
        return adListener;
    }

    public static class Builder {

        @NonNull
        public final AdLoadListener<KwaiRewardAd> loadListener;

        @Nullable
        public IKwaiRewardAdListener adListener = null;

        public Builder(@NonNull AdLoadListener<KwaiRewardAd> loadListener) {
            this.loadListener = loadListener;
        }

        @NonNull
        public KwaiRewardAdConfig build() {
            KwaiRewardAdConfig kwaiRewardAdConfig = new KwaiRewardAdConfig(loadListener);
            // Copied at build time, so each config keeps the listener the builder held at that
            // moment.
            kwaiRewardAdConfig.adListener = this.adListener;
            return kwaiRewardAdConfig;
        }

        @NonNull
        public Builder setAdListener(@Nullable IKwaiRewardAdListener adListener) {
            this.adListener = adListener;
            return this;
        }
    }
}
