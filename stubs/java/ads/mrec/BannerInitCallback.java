// Stand-in for ads.mrec.BannerInitCallback (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.mrec;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.yk.e.inf.IComCallback;

/**
 * Once AdMob has initialised, puts an AdMob banner view into the MREC layout and loads it.
 */
public final class BannerInitCallback implements IComCallback {
    public final AdmobMrecAdapter adapter;
    public final Activity activity;
    public final LinearLayout rootContainer;

    public BannerInitCallback(AdmobMrecAdapter adapter, Activity activity, LinearLayout rootContainer) {
        this.adapter = adapter;
        this.activity = activity;
        this.rootContainer = rootContainer;
    }

    @Override
    public void onSuccess() {
        if (adapter.destroyed) {
            return;
        }
        adapter.adView = new AdView(activity);
        adapter.adView.setAdUnitId(adapter.requestParams.unitId);
        adapter.adView.setAdListener(adapter.listener);
        if (rootContainer != null) {
            rootContainer.addView(adapter.adView);
        }
        adapter.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onFailed(int code, String msg) {
        adapter.onInitFailed(msg);
    }
}
