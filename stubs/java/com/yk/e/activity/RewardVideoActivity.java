// Stand-in for com.yk.e.activity.RewardVideoActivity (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.activity;

/** The video activity of reward ads; its callBack is a MainRewardVideoAdCallBack. */
public class RewardVideoActivity extends BaseVideoActivity {
}
