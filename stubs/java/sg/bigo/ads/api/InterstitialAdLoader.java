// Stand-in for sg.bigo.ads.api.InterstitialAdLoader (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry: a plain stand-in that serves no ad.
package sg.bigo.ads.api;

/**
 * Loads a InterstitialAd. No ad network stands behind this stand-in: every load reports "no fill" on the
 * main thread.
 */
public final class InterstitialAdLoader {
    private final AdLoadListener listener;

    private InterstitialAdLoader(AdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(InterstitialAdRequest request) {
        NoFill.report(listener);
    }

    public static final class Builder {
        private AdLoadListener listener;

        public Builder withAdLoadListener(AdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}
