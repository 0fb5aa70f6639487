// Stand-in for ads.mrec.AdMobListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.mrec;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Passes the events of an AdMob MREC banner to its adapter's callback.
 */
public final class AdMobListener extends AdListener {
    public final AdmobMrecAdapter adapter;

    public AdMobListener(AdmobMrecAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        adapter.adSource = AdmobMrecAdapter.getAdSourceName(adapter, adapter.adView);
        adapter.callBack.onAdLoaded(adapter.container);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adapter.onLoadError(error.getCode() + ", " + error.getMessage());
    }

    @Override
    public void onAdClicked() {
        adapter.callBack.onAdClick();
    }
}
