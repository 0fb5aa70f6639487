/*
 * When run, fails the ad reached through the VungleInitCallback with a timeout message if it has
 * not loaded yet, then sets its suppressCache flag.
 */
package ads.reward;

public final class LoadTimeoutCheck implements Runnable {
    public final VungleInitCallback owner;

    public LoadTimeoutCheck(VungleInitCallback vungleInitCallback) {
        this.owner = vungleInitCallback;
    }

    @Override
    public void run() {
        if (!owner.owner.adLoaded) {
            owner.owner.fail("load ad time out");
            owner.owner.suppressCache = true;
        }
    }
}
