/*
 * Loads an AdMob medium-rectangle ad into a view inflated from a layout resource. loadAd stores
 * the callback, records the unit ID as the ad source, inflates the layout and finds its root
 * container. It then hands the adapter, activity and container to AdMob initialization through a
 * BannerInitCallback, and registers a lifecycle listener on the activity. Once destroyed is set,
 * placement updates are ignored, and refresh is always off.
 */
package ads.mrec;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.yk.e.callBack.MainMRECCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;
import com.yk.e.util.IDUtil;

import ad.slice.AdLoadCallBack;

public final class AdmobMrecAdapter extends BaseSliceLoader {
    public final String adName = "AdmobMREC";
    public final AdInfo adInfo = new AdInfo();
    public View container;
    public AdView adView;
    public boolean destroyed = false;
    public MainMRECCallBack callBack;
    public String adSource = "";

    public final AdMobListener listener = new AdMobListener(this);

    // Name of the mediated network that served the ad, "admob" when unknown.
    public static String getAdSourceName(AdmobMrecAdapter adapter, AdView view) {
        try {
            // Any exception, including a null view, is logged and falls through to the "admob"
            // default.
            if (view.getResponseInfo() != null && view.getResponseInfo().getLoadedAdapterResponseInfo() != null) {
                return view.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
        return "admob";
    }

    @Override
    public final void loadAd(Activity activity, AdLoadCallBack callBack) {
        try {
            this.callBack = callBack;
            // Until something replaces it, adSource holds the unit ID rather than a network name.
            final String adID = requestParams.unitId;
            adSource = adID;
            int layoutID = IDUtil.getLayoutID(activity, "main_layout_banner_admob");
            container = LayoutInflater.from(activity).inflate(layoutID, null);
            LinearLayout mRootContainer = container.findViewById(IDUtil.getViewID(activity, "main_admob_banner_root_rl"));

            com.yk.e.AdmobInit.init(activity, new BannerInitCallback(this, activity, mRootContainer));
            Constant.addFragmentListener(activity, new LifeCycleListener(this));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
    }

    @Override
    public final void setPlacement(String placement) {
        if (destroyed) return;
        super.setPlacement(placement);
    }

    @Override
    public final boolean isRefreshEnabled() {
        return false;
    }

}
