// Stand-in for sg.bigo.ads.api.SplashAdRequest (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry.
package sg.bigo.ads.api;

/**
 * A request for a SplashAd in one ad slot. The stand-in loaders serve no ad, so the
 * request keeps nothing.
 */
public final class SplashAdRequest {
    private SplashAdRequest() {
    }

    public static final class Builder {
        public Builder withSlotId(String slotId) {
            return this;
        }

        public Builder withAppLogo(int appLogo) {
            return this;
        }

        public Builder withAppName(String appName) {
            return this;
        }

        public SplashAdRequest build() {
            return new SplashAdRequest();
        }
    }
}
