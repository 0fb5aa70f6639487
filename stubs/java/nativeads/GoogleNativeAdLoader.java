// Stand-in for nativeads.GoogleNativeAdLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package nativeads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.object.AdInfo;
import com.yk.e.util.Constant;

import ad.adapter.AdLoadResult;
import ad.slice.AdLoadCallback;

/**
 * AdMob native ad as a small native ad: AdMob is initialised and the ad loaded
 * (NativeAdLoadCallback), kept and sized (NativeAdLoadedListener), and its events passed on
 * (NativeAdListener2).
 */
public final class GoogleNativeAdLoader extends AbstractNativeAdLoader {
    public MainWdNativeAdCallback callback;
    public String unitId = "";
    public String adSlot = "";
    public AdInfo adInfo;
    public NativeAd nativeAd;
    public AdLoadResult adHandler;
    public final NativeAdListener2 listener = new NativeAdListener2(this);

    public GoogleNativeAdLoader() {
        super(0);
    }

    @Override
    public void loadAd(Activity activity, AdLoadCallback callback) {
        this.callback = callback;
        this.unitId = requestParams.unitId;
        this.adSlot = adSource;
        MaterialAdHost.initGoogleAds(activity, new NativeAdLoadCallback(this, activity));
        Constant.addFragmentListener(activity, new NativeAdLifeListener(this));
    }
}
