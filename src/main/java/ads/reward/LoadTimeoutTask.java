/*
 * When run, fails the RewardHolder with a timeout message and marks it timedOut, but only if its
 * loaded flag is still false.
 */
package ads.reward;

public final class LoadTimeoutTask implements Runnable {
    public final RewardHolder owner;

    public LoadTimeoutTask(RewardHolder rewardHolder) {
        this.owner = rewardHolder;
    }

    @Override
    public void run() {
        if (!owner.loaded) {
            owner.fail("load ad time out!");
            owner.timedOut = true;
        }
    }
}
