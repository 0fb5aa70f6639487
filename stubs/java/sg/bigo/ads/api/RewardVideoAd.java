// Stand-in for sg.bigo.ads.api.RewardVideoAd (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry.
package sg.bigo.ads.api;

/**
 * A rewarded video ad; the stand-in loaders never load one.
 */
public abstract class RewardVideoAd implements Ad {
    public abstract void setAdInteractionListener(AdInteractionListener listener);

    public abstract boolean isExpired();

    public abstract void show();
}
