// Stand-in for ad.mediation.NativeAdHost (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.mediation;

import android.app.Activity;

import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.util.Constant;

import ad.slice.AdLoadCallback2;
import ad.util.AdInfoFactory;

/**
 * Mintegral advanced native ad as a material ad.
 */
public final class NativeAdHost extends AbstractAdController {
    public Activity activity;
    public MainMaterialCallback callback;
    public String unitId = "";
    public boolean voiceOn;
    public MBNativeAdvancedHandler handler;
    public final NativeAdvancedAdListener adListener = new NativeAdvancedAdListener() {
        @Override
        public void onLoadSuccessed(MBridgeIds ids) {
            callback.onAdLoaded(handler.getAdViewGroup());
        }

        @Override
        public void onLoadFailed(MBridgeIds ids, String msg) {
            reportError(msg);
        }

        @Override
        public void onLogImpression(MBridgeIds ids) {
            callback.onAdShow(AdInfoFactory.create(null, sourceName));
        }

        @Override
        public void onClick(MBridgeIds ids) {
            callback.onAdClick();
        }

        @Override
        public void onClose(MBridgeIds ids) {
            callback.onAdClose();
        }
    };

    @Override
    public void showAd(Activity activity, AdLoadCallback2 adCallback) {
        this.activity = activity;
        this.callback = adCallback;
        this.unitId = requestParams.unitId;
        this.placementId = requestParams.placementId;
        MaterialAdHost.init(activity, new NativeAdLoadCallback(this, activity));
        Constant.addFragmentListener(activity, new NativeAdLifeListener(this));
    }

    @Override
    public void closeAd() {
        if (handler != null) {
            handler.release();
        }
    }
}
