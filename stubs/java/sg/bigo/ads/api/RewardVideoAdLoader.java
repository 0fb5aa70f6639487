// Stand-in for sg.bigo.ads.api.RewardVideoAdLoader (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry: a plain stand-in that serves no ad.
package sg.bigo.ads.api;

/**
 * Loads a RewardVideoAd. No ad network stands behind this stand-in: every load reports "no fill" on the
 * main thread.
 */
public final class RewardVideoAdLoader {
    private final AdLoadListener listener;

    private RewardVideoAdLoader(AdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdRequest request) {
        NoFill.report(listener);
    }

    public static final class Builder {
        private AdLoadListener listener;

        public Builder withAdLoadListener(AdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener);
        }
    }
}
