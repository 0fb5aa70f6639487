// Stand-in for sg.bigo.ads.api.InterstitialAdRequest (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry.
package sg.bigo.ads.api;

/**
 * A request for a InterstitialAd in one ad slot. The stand-in loaders serve no ad, so the
 * request keeps nothing.
 */
public final class InterstitialAdRequest {
    private InterstitialAdRequest() {
    }

    public static final class Builder {
        public Builder withSlotId(String slotId) {
            return this;
        }

        public InterstitialAdRequest build() {
            return new InterstitialAdRequest();
        }
    }
}
