// Stand-in for sg.bigo.ads.api.NativeAdRequest (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry.
package sg.bigo.ads.api;

/**
 * A request for a NativeAd in one ad slot. The stand-in loaders serve no ad, so the
 * request keeps nothing.
 */
public final class NativeAdRequest {
    private NativeAdRequest() {
    }

    public static final class Builder {
        public Builder withSlotId(String slotId) {
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest();
        }
    }
}
