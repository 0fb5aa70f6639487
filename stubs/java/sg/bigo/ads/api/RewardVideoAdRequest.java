// Stand-in for sg.bigo.ads.api.RewardVideoAdRequest (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry.
package sg.bigo.ads.api;

/**
 * A request for a RewardVideoAd in one ad slot. The stand-in loaders serve no ad, so the
 * request keeps nothing.
 */
public final class RewardVideoAdRequest {
    private RewardVideoAdRequest() {
    }

    public static final class Builder {
        public Builder withSlotId(String slotId) {
            return this;
        }

        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest();
        }
    }
}
