// Stand-in for nativeads.MintegralNativeAdLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package nativeads;

import android.app.Activity;

import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainWdNativeAdCallback;

import ad.adapter.AdSdkHelper;
import ad.slice.AdLoadCallback;
import ad.util.AdInfoFactory;

/**
 * Pangle native ad as a small native ad (the class keeps its name, the network is Pangle): Pangle
 * is initialised (PagInitCallback), the ad loaded (PagNativeLoadListener) and shown through an
 * AdSdkHelper.
 */
public final class MintegralNativeAdLoader extends AbstractNativeAdLoader {
    public Activity activity;
    public MainWdNativeAdCallback callback;
    public String posId = "";
    public AdSdkHelper adLoader;
    public final PagNativeLoadListener listener = new PagNativeLoadListener(this);

    public MintegralNativeAdLoader() {
        super(0);
    }

    @Override
    public void loadAd(Activity activity, AdLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.posId = requestParams.unitId;
        adLoader = new AdSdkHelper(activity);
        adLoader.eventListener = new AdSdkHelper.AdEventListener() {
            @Override
            public void onAdShow() {
                callback.onAdShow(AdInfoFactory.create(null, adSource));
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
        MaterialAdHost.initPangle(activity.getApplicationContext(), new PagInitCallback(this, activity), requestParams.appId);
    }
}
