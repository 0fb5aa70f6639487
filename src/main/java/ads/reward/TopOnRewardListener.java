/*
 * Maps TopOn rewarded-video events onto the owning TopOnRewardAd. Load success reports a cached
 * video, and load or play failures go to fail with TopOn's full error text. Play start, play end,
 * click, close and reward are forwarded to the owner's callback.
 */
package ads.reward;

import com.secmtp.sdk.core.api.AdError;
import com.secmtp.sdk.rewardvideo.api.ATRewardVideoListener;
import com.yk.e.object.AdInfo;

public final class TopOnRewardListener implements ATRewardVideoListener {
    public final TopOnRewardAd owner;

    public TopOnRewardListener(TopOnRewardAd topOnRewardAd) {
        this.owner = topOnRewardAd;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        //广告加载成功回调
        owner.callback.onAdVideoCache();
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        //广告加载失败，形参里包含了错误信息
        owner.fail(adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdPlayStart(com.secmtp.sdk.core.api.ATAdInfo atAdInfo) {
        //广告开始播放
        owner.saveAdInfo(atAdInfo);
        // TopOn's ad info is saved on the owner first, but the callback receives a new empty
        // AdInfo rather than that data.
        owner.callback.onAdShow(new AdInfo());
    }

    @Override
    public void onRewardedVideoAdPlayEnd(com.secmtp.sdk.core.api.ATAdInfo atAdInfo) {
        //广告播放结束
        owner.callback.onAdVideoComplete();
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, com.secmtp.sdk.core.api.ATAdInfo atAdInfo) {
        //广告播放失败
        owner.fail(adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdPlayClicked(com.secmtp.sdk.core.api.ATAdInfo atAdInfo) {
        //广告被点击
        owner.callback.onAdClick();
    }

    @Override
    public void onRewardedVideoAdClosed(com.secmtp.sdk.core.api.ATAdInfo atAdInfo) {
        //广告被关闭
        owner.callback.onAdClose();
    }

    @Override
    public void onReward(com.secmtp.sdk.core.api.ATAdInfo atAdInfo) {
        // The reward is forwarded with an empty string, so nothing from atAdInfo reaches the
        // callback.
        owner.callback.onReward("");
    }
}
