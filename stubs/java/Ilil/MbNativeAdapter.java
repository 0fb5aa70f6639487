// Stand-in for Ilil.MbNativeAdapter (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package Ilil;

import android.app.Activity;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.inf.IComCallback;
import com.yk.e.util.Constant;

import ad.slice.BannerHolder;
import ad.util.AdInfoFactory;

/**
 * Mintegral advanced native ad as a banner: once Mintegral has initialised, MbNativeLoadTask loads
 * it on the UI thread.
 */
public final class MbNativeAdapter extends BaseAdLoader {
    public Activity activity;
    public MainBannerCallBack callback;
    public MbNativeHolder holder;

    public MbNativeAdapter() {
        super(0);
    }

    @Override
    public void load(Activity activity, BannerHolder bannerHolder) {
        this.activity = activity;
        this.callback = bannerHolder;
        holder = new MbNativeHolder(requestParams.unitId, requestParams.placementId, layoutType, new NativeAdvancedAdListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds ids) {
                callback.onAdLoaded(holder.nativeHandler.getAdViewGroup());
            }

            @Override
            public void onLoadFailed(MBridgeIds ids, String msg) {
                notifyLoadError(msg);
            }

            @Override
            public void onLogImpression(MBridgeIds ids) {
                callback.onAdShow(AdInfoFactory.create(null, adSource));
            }

            @Override
            public void onClick(MBridgeIds ids) {
                callback.onAdClick();
            }

            @Override
            public void onClose(MBridgeIds ids) {
                callback.onAdClose();
            }
        });
        MaterialAdHost.init(activity, new IComCallback() {
            @Override
            public void onSuccess() {
                activity.runOnUiThread(new MbNativeLoadTask(MbNativeAdapter.this));
            }

            @Override
            public void onFailed(int code, String msg) {
                notifyInitError(code + ", " + msg);
            }
        });
        Constant.addFragmentListener(activity, new NativeAdLifecycleListener(holder));
    }
}
