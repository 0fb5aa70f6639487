// Stand-in for ad.interstitial.VungleTimeoutTask (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.interstitial;

/**
 * Fails a Vungle interstitial load that has not answered in time; a late answer is then dropped.
 */
public final class VungleTimeoutTask implements Runnable {
    public final VungleInitListener owner;

    public VungleTimeoutTask(VungleInitListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VungleAdHolder holder = owner.adHolder;
        if (!holder.adLoaded) {
            holder.suppressCallback = true;
            holder.notifyFailure("load ad time out");
        }
    }
}
