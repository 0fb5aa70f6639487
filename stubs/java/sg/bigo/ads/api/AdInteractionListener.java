// Stand-in for sg.bigo.ads.api.AdInteractionListener (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry.
package sg.bigo.ads.api;

/**
 * Events of a shown ad.
 */
public interface AdInteractionListener {
    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdError(AdError error);
}
