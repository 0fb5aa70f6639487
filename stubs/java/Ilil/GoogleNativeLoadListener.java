// Stand-in for Ilil.GoogleNativeLoadListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package Ilil;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.yk.e.object.AdInfo;

/**
 * Records what a loaded AdMob native ad of a banner adapter earned (in whole currency units), as
 * the AdInfo its impression reports.
 */
public final class GoogleNativeLoadListener implements OnPaidEventListener {
    public final GoogleNativeAdapter adapter;

    public GoogleNativeLoadListener(GoogleNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        AdInfo info = new AdInfo();
        info.setRevenue(value.getValueMicros() / 1000000.0);
        adapter.addRevenue(value.getValueMicros() / 1000000.0);
        adapter.adInfo = info;
        adapter.notifyPaid(value);
    }
}
