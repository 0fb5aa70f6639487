// Stand-in for ad.bridge.MintegralNativeLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.bridge;

import android.app.Activity;

import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.inf.IComCallback;
import com.yk.e.util.Constant;

import ad.slice.AdLoadCallback3;
import ad.util.AdInfoFactory;

/**
 * Mintegral advanced native ad as an express ad of width x height.
 */
public final class MintegralNativeLoader extends NativeLoaderBase {
    public MainNativeAdCallBack callback;
    public MBNativeAdvancedHandler handler;
    private final NativeAdvancedAdListener adListener = new NativeAdvancedAdListener() {
        @Override
        public void onLoadSuccessed(MBridgeIds ids) {
            callback.onAdLoaded(handler.getAdViewGroup());
        }

        @Override
        public void onLoadFailed(MBridgeIds ids, String msg) {
            MintegralNativeLoader.this.onLoadFailed(msg);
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

    public MintegralNativeLoader() {
        super(0);
    }

    @Override
    public void load(Activity activity, int width, int height, AdLoadCallback3 callback) {
        this.callback = callback;
        MaterialAdHost.init(activity, new IComCallback() {
            @Override
            public void onSuccess() {
                handler = new MBNativeAdvancedHandler(activity, requestParams.unitId, requestParams.placementId);
                handler.setNativeViewSize(width, height);
                handler.setCloseButtonState(MBMultiStateEnum.negative);
                handler.setAdListener(adListener);
                handler.load();
            }

            @Override
            public void onFailed(int code, String msg) {
                onLoadFailed(code + ", " + msg);
            }
        });
        Constant.addFragmentListener(activity, new NativeAdLifecycleListener(this));
    }
}
