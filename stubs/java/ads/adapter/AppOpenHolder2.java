// Stand-in for ads.adapter.AppOpenHolder2 (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainSplashAdCallBack;

import ad.slice.SplashCallback;

/**
 * Pangle app-open ad as a splash.
 */
public final class AppOpenHolder2 extends AbstractAd {
    public Activity activity;
    public Context context;
    public MainSplashAdCallBack callback;
    /** How long (ms) Pangle may take to load. */
    public int timeout = 3000;
    public PAGAppOpenAd pangleAd;
    public final PangleAppOpenLoadListener loadListener = new PangleAppOpenLoadListener(this);

    @Override
    public void showIn(Activity activity, ViewGroup container, SplashCallback splashCallback) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.callback = splashCallback;
        MaterialAdHost.initPangle(context, new PangleInitCallback(this), requestParams.appId);
    }

    @Override
    public void prepare() {
        if (pangleAd == null) {
            notifyFailure("PAGAppOpenAd is null!");
            return;
        }
        pangleAd.setAdInteractionListener(new AppOpenCallback(this));
        pangleAd.show(activity);
    }
}
