// Stand-in for sg.bigo.ads.api.NativeAd (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry.
package sg.bigo.ads.api;

/**
 * A native ad; the stand-in loaders never load one.
 */
public abstract class NativeAd implements Ad {
    public abstract void setAdInteractionListener(AdInteractionListener listener);
}
