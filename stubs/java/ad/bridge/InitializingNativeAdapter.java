// Stand-in for ad.bridge.InitializingNativeAdapter (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.bridge;

import android.app.Activity;

import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainNativeAdCallBack;

import ad.adapter.AdSdkHelper;
import ad.slice.AdLoadCallback3;
import ad.util.AdInfoFactory;

/**
 * Pangle native ad as an express ad of width x height: Pangle is initialised (PangleInitCallback),
 * the ad loaded (PangleLoadListener) and shown through an AdSdkHelper.
 */
public final class InitializingNativeAdapter extends NativeLoaderBase {
    public MainNativeAdCallBack callback;
    public String posId = "";
    public int width;
    public int height;
    public AdSdkHelper sdkHelper;
    public final PangleLoadListener loadListener = new PangleLoadListener(this);

    public InitializingNativeAdapter() {
        super(0);
    }

    @Override
    public void load(Activity activity, int width, int height, AdLoadCallback3 callback) {
        this.callback = callback;
        this.width = width;
        this.height = height;
        this.posId = requestParams.unitId;
        sdkHelper = new AdSdkHelper(activity);
        sdkHelper.eventListener = new AdSdkHelper.AdEventListener() {
            @Override
            public void onAdShow() {
                callback.onAdShow(AdInfoFactory.create(null, sourceName));
            }

            @Override
            public void onAdClick() {
                callback.onAdClick();
            }

            @Override
            public void onAdClose() {
                callback.onAdClose();
            }
        };
        MaterialAdHost.initPangle(activity.getApplicationContext(), new PangleInitCallback(this, activity), requestParams.appId);
    }
}
