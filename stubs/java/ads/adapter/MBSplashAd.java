// Stand-in for ads.adapter.MBSplashAd (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.util.Constant;

import ad.slice.SplashCallback;

/**
 * Mintegral splash ad.
 */
public final class MBSplashAd extends AbstractAd {
    public Context context;
    public ViewGroup container;
    public MainSplashAdCallBack callback;
    public String unitId = "";
    /** How long (s) Mintegral may take to load. */
    public int timeout = 5;
    public MBSplashHandler splashHandler;
    public final MBSplashListener showListener = new MBSplashListener(this);
    public final MBSplashLoadListener loadListener = new MBSplashLoadListener() {
        @Override
        public void onLoadSuccessed(MBridgeIds ids, int reqType) {
            callback.onAdLoaded();
        }

        @Override
        public void onLoadFailed(MBridgeIds ids, String msg, int reqType) {
            notifyError(msg);
        }
    };

    @Override
    public void showIn(Activity activity, ViewGroup container, SplashCallback splashCallback) {
        this.context = activity;
        this.container = container;
        this.callback = splashCallback;
        this.unitId = requestParams.unitId;
        MaterialAdHost.init(activity, new MBSplashInitCallback(this, activity));
        Constant.addFragmentListener(activity, new SplashLifeListener(this));
    }

    @Override
    public void prepare() {
        if (splashHandler == null) {
            fail("MBSplashHandler is null!");
            return;
        }
        splashHandler.show(container);
    }
}
