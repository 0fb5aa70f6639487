/*
 * Maps Mintegral reward video events onto the holder's callback. Video cached, show, click,
 * completion and close pass straight through, while video-load and show failures both go to
 * reportError with the SDK's message. onLoadSuccess is ignored, so in this listener readiness is
 * signalled only once the video itself has loaded.
 */
package ads.reward;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import ads.info.AdInfoFactory;

public final class MintegralRewardListener implements RewardVideoListener {
    public final MintegralAdHolder holder;

    public MintegralRewardListener(MintegralAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdClose(MBridgeIds ids, RewardInfo info) {
        // Close is reported before the reward, so the callback sees onAdClose and then, for a
        // complete view, onReward with an empty string.
        this.holder.callback.onAdClose();
        // The reward is only granted when the video was watched to the end.
        if (info.isCompleteView()) {
            this.holder.callback.onReward("");
        }

    }

    @Override
    public final void onAdShow(MBridgeIds ids) {
        this.holder.callback.onAdShow(AdInfoFactory.createAdInfo(null, this.holder.adInfo));
    }

    @Override
    public final void onLoadSuccess(MBridgeIds ids) {
    }

    @Override
    public final void onVideoLoadSuccess(MBridgeIds ids) {
        this.holder.callback.onAdVideoCache();
    }

    @Override
    public final void onVideoLoadFail(MBridgeIds ids, String message) {
        this.holder.reportError(message);
    }

    @Override
    public final void onVideoAdClicked(MBridgeIds ids) {
        this.holder.callback.onAdClick();
    }

    @Override
    public final void onVideoComplete(MBridgeIds ids) {
        this.holder.callback.onAdVideoComplete();
    }

    /**
     * Showing the end card triggers no callback.
     */
    @Override
    public final void onEndcardShow(MBridgeIds ids) {
    }

    @Override
    public final void onShowFail(MBridgeIds ids, String message) {
        this.holder.reportError(message);
    }
}
