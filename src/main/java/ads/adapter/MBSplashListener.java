/*
 * Receives Mintegral splash show events and forwards them to the owning MBSplashAd. Clicks,
 * dismissals and successful shows go to the owner's callback. Each of these is skipped when no
 * callback is set. Show failures go to the owner's fail path. Tick and zoom-out events are only
 * logged.
 */
package ads.adapter;

import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.util.AdLog;

import adinfo.AdInfoFactory;

public final class MBSplashListener implements MBSplashShowListener {

    public final MBSplashAd owner;

    public MBSplashListener(MBSplashAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdTick(MBridgeIds mBridgeIds, long j) {
        AdLog.d("onAdTick");
    }

    @Override
    public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {
        AdLog.d("onZoomOutPlayStart");
    }

    @Override
    public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {
        AdLog.d("onZoomOutPlayFinish");
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        // The callback may be unset, so a click arriving before one is attached is silently
        // dropped.
        MainAdCallBack mainAdCallBack = owner.callback;
        if (mainAdCallBack != null) {
            mainAdCallBack.onAdClick();
        }
    }

    @Override
    public void onDismiss(MBridgeIds mBridgeIds, int i2) {
        // The dismiss type in i2 is ignored, so every kind of dismissal reports a plain close.
        MainSplashAdCallBack mainSplashAdCallBack = owner.callback;
        if (mainSplashAdCallBack != null) {
            mainSplashAdCallBack.onAdClose();
        }
    }

    @Override
    public void onShowSuccessed(MBridgeIds mBridgeIds) {
        MBSplashAd factoryAd = owner;
        MainSplashAdCallBack mainSplashAdCallBack = factoryAd.callback;
        if (mainSplashAdCallBack != null) {
            // Ad info is built from the owner's scenario only, with no SDK-specific data (first
            // argument null).
            mainSplashAdCallBack.onAdShow(AdInfoFactory.createAdInfo(null, factoryAd.adScenario));
        }
    }

    @Override
    public void onShowFailed(MBridgeIds mBridgeIds, String str) {
        // The SDK's failure text is passed through unchanged as the failure message.
        owner.fail(str);
    }
}
