// Stand-in for Ilil.ATNativeAdapter (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package Ilil;

import android.app.Activity;

import com.secmtp.sdk.nativead.api.ATNative;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainBannerCallBack;

import ad.adapter.TopOnNativeAd;
import ad.slice.BannerHolder;

/**
 * TopOn native ad as a banner: TopOn is initialised (AtNativeLoadCallback), the ad requested
 * (AtNativeLoadListener, one retry) and rendered in a TopOnNativeAd view.
 */
public final class ATNativeAdapter extends BaseAdLoader {
    public Activity activity;
    public MainBannerCallBack callback;
    public ATNative nativeAd;
    public int retryCount;
    public final AtNativeLoadListener adListener = new AtNativeLoadListener(this);
    public final AtNativeEventAdapter eventListener = new AtNativeEventAdapter(this);
    public final AtDislikeListener dislikeListener = new AtDislikeListener(this);

    public ATNativeAdapter() {
        super(0);
    }

    @Override
    public void load(Activity activity, BannerHolder holder) {
        this.activity = activity;
        this.callback = holder;
        this.adUnitId = requestParams.unitId;
        MaterialAdHost.initWithPosId(activity, requestParams.appId, requestParams.placementId, new AtNativeLoadCallback(this, activity));
    }

    /** Renders the ready ad (reference size 1000 x 570) and hands its view to the callback. */
    public static void loadNativeAd(ATNativeAdapter adapter) {
        ATNative.entryAdScenario(adapter.adUnitId, adapter.scenario);
        TopOnNativeAd ad = new TopOnNativeAd(adapter.activity);
        ad.loadAd(adapter.nativeAd, adapter.scenario, adapter.eventListener, adapter.dislikeListener);
        ad.calculateExpressSize(adapter.activity, 1000, 570, adapter.displayMode, adapter.layoutType);
        adapter.callback.onAdLoaded(ad.rootView);
    }
}
