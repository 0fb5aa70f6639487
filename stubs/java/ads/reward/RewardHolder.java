// Stand-in for ads.reward.RewardHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.reward;

/**
 * A rewarded adapter whose load can time out (see LoadTimeoutTask): loaded once the network
 * answered, timedOut once the time-out ended the load first.
 */
public abstract class RewardHolder extends BaseRewardAd {
    public boolean loaded;
    public boolean timedOut;
}
