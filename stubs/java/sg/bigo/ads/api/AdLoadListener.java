// Stand-in for sg.bigo.ads.api.AdLoadListener (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry.
package sg.bigo.ads.api;

/**
 * Receives a loaded ad (of the loader's kind), or why none loaded.
 */
public interface AdLoadListener {
    void onAdLoaded(Ad ad);

    void onError(AdError error);
}
