/*
 * Receives the Pangle interstitial load result for one adapter. A loaded ad is stored on the
 * adapter and wired to its interaction callback before onAdLoaded fires, so showAd and later
 * display events work. A load error is reported as "code, message".
 */
package ad.interstitial;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

/**
 * 穿山甲插屏广告加载回调
 */
public final class PagLoadListener implements PAGInterstitialAdLoadListener {
    public final PagInterstitialAdapter adapter;

    public PagLoadListener(PagInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
        adapter.pagAd = pagInterstitialAd;
        adapter.pagAd.setAdInteractionListener(adapter.interactionCallback);
        adapter.callback.onAdLoaded();
    }

    @Override
    public void onError(int code, String message) {
        adapter.notifyFailure(code + ", " + message);
    }
}
