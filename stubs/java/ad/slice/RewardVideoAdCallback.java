// Stand-in for ad.slice.RewardVideoAdCallback (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import com.yk.e.callBack.MainRewardVideoAdCallBack;

/**
 * What a rewarded video adapter reports to.
 */
public interface RewardVideoAdCallback extends MainRewardVideoAdCallBack {
}
