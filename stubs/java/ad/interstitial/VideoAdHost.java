// Stand-in for ad.interstitial.VideoAdHost (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.interstitial;

import android.app.Activity;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.object.AdInfo;

import ad.slice.InterstitialHolder;

/**
 * Mintegral interstitial (video); one listener hears both the load and the shown ad.
 */
public final class VideoAdHost extends InterstitialAdapterBase {
    public String posId = "";
    public MBNewInterstitialHandler handler;
    public MainInterstitialAdCallBack callback;
    private final NewInterstitialListener events = new NewInterstitialListener() {
        @Override
        public void onResourceLoadSuccess(MBridgeIds ids) {
            callback.onAdLoaded();
        }

        @Override
        public void onResourceLoadFail(MBridgeIds ids, String msg) {
            notifyFailure(msg);
        }

        @Override
        public void onAdShow(MBridgeIds ids) {
            callback.onAdShow(new AdInfo());
        }

        @Override
        public void onAdClicked(MBridgeIds ids) {
            callback.onAdClick();
        }

        @Override
        public void onAdClose(MBridgeIds ids) {
            callback.onAdClose();
        }
    };
    public final NewInterstitialListener loadListener = events;
    public final NewInterstitialListener interactionCallback = events;

    @Override
    public void loadAd(Activity activity, InterstitialHolder holder) {
        this.callback = holder;
        this.posId = requestParams.unitId;
        MaterialAdHost.init(activity, new MbInterstitialCallback(this, activity));
    }

    @Override
    public void showAd() {
        if (handler == null || !handler.isReady()) {
            notifyFailure("channelAd is not ready");
            return;
        }
        handler.show();
    }
}
