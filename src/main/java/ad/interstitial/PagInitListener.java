/*
 * Runs after Pangle SDK initialization for a PagInterstitialAdapter. Success requests an
 * interstitial for the adapter's posId with the adapter's load listener, and failure reports a
 * "code, reason" string through the adapter's init-failure path.
 */
package ad.interstitial;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

/**
 * 穿山甲插屏广告SDK初始化回调
 */
public final class PagInitListener implements PAGSdk.PAGInitCallback {
    public final PagInterstitialAdapter adapter;

    public PagInitListener(PagInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void success() {
        PAGInterstitialRequest adRequest = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(adapter.posId, adRequest, adapter.loadListener);
    }

    @Override
    public void fail(int code, String reason) {
        adapter.notifyInitFailure(code + ", " + reason);
    }
}
