/*
 * Carries the configuration for loading an interstitial ad. Callers build it through the nested
 * Builder, which takes the required load listener up front and an optional ad listener later.
 * Calling build copies both into a new config.
 */
package com.kwai.network.sdk.loader.business.interstitial.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;
import com.kwai.network.sdk.loader.common.KwaiAdConfig;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

/**
 * 插屏广告配置
 */
public class KwaiInterstitialAdConfig extends KwaiAdConfig<KwaiInterstitialAd> {

    @Nullable
    public IKwaiInterstitialAdListener adListener = null;

    /**
     * Being private, this constructor means configs are created only through the Builder.
     */
    private KwaiInterstitialAdConfig(@NonNull AdLoadListener<KwaiInterstitialAd> loadListener) {
        super(loadListener);
    }

    @Nullable
    public IKwaiInterstitialAdListener getAdListener() {
        return adListener;
    }

    public static class Builder {

        @NonNull
        public final AdLoadListener<KwaiInterstitialAd> loadListener;

        @Nullable
        public IKwaiInterstitialAdListener adListener = null;

        /**
         * The load listener is fixed here and cannot be changed on this builder afterwards.
         */
        public Builder(@NonNull AdLoadListener<KwaiInterstitialAd> loadListener) {
            this.loadListener = loadListener;
        }

        @NonNull
        public KwaiInterstitialAdConfig build() {
            KwaiInterstitialAdConfig kwaiInterstitialAdConfig = new KwaiInterstitialAdConfig(loadListener);
            // The listener is copied at build time, so setting a different listener on the builder
            // afterwards does not change configs that were already built.
            kwaiInterstitialAdConfig.adListener = this.adListener;
            return kwaiInterstitialAdConfig;
        }

        @NonNull
        public Builder setAdListener(@Nullable IKwaiInterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }
    }
}
