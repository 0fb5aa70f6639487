/*
 * After SDK initialization succeeds, this callback requests one native ad with video starting
 * muted, then binds the delivered ad into the owning loader. Binding replaces any previous ad,
 * records the load time, inflates a custom native view and wires its close button. Each paid event
 * from the bound ad adds revenue to the loader, sets its source tag and builds a fresh AdInfo.
 * Load progress and failures go to the loader's shared listener, which is registered on the same
 * AdLoader.
 */
package ad.admob;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.yk.e.adview.AdmobCustomNativeView;
import com.yk.e.inf.IComCallback;
import com.yk.e.object.AdInfo;
import com.yk.e.util.IDUtil;

public final class AdmobLoadCallback implements IComCallback {
    public final Activity activity;
    public final AdmobNativeLoader owner;

    public AdmobLoadCallback(AdmobNativeLoader admobCustomNativeHolder, Activity activity) {
        this.owner = admobCustomNativeHolder;
        this.activity = activity;
    }

    public final void bindNativeAd(Activity activity, NativeAd nativeAd) {
        AdmobNativeLoader admobCustomNativeHolder = this.owner;
        // The old ad is destroyed only when a different ad arrives, so binding the same ad again
        // keeps it alive.
        if (admobCustomNativeHolder.nativeAd != null && admobCustomNativeHolder.nativeAd != nativeAd) {
            admobCustomNativeHolder.nativeAd.destroy();
        }
        admobCustomNativeHolder.nativeAd = nativeAd;
        // The load time is stamped on every bind, so it always reflects the latest ad.
        admobCustomNativeHolder.loadTime = System.currentTimeMillis();
        nativeAd.setOnPaidEventListener(this::onPaidEvent);
        ColorDrawable colorDrawable = new ColorDrawable(-1);
        int layoutID = IDUtil.getLayoutID(activity, "main_layout_native_adm_cust");
        AdmobNativeLoader admobCustomNativeHolder2 = this.owner;
        int i = admobCustomNativeHolder2.position;
        // A nonzero position overrides the default layout resource, and zero keeps
        // "main_layout_native_adm_cust".
        if (i != 0) {
            layoutID = i;
        }
        admobCustomNativeHolder2.adView = new AdmobCustomNativeView(activity, layoutID);
        this.owner.adView.setNativeAd(nativeAd);
        // Close clicks go to CloseClickListener, which releases this view, destroys the ad and
        // reports the close.
        admobCustomNativeHolder.adView.setCloseImageViewClickListener(new CloseClickListener(admobCustomNativeHolder));
    }

    @Override
    public final void onFailed(int i, String str) {
        // Initialization failure goes through onInitFailed, apart from load failures, which arrive
        // through the ad listener.
        this.owner.onInitFailed(str);
    }

    @Override
    public final void onSuccess() {
        VideoOptions build = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions build2 = new NativeAdOptions.Builder().setVideoOptions(build).setMediaAspectRatio(3).build();
        AdLoader.Builder withNativeAdOptions = new AdLoader.Builder(this.activity, this.owner.unitId).withNativeAdOptions(build2);
        Activity activity = this.activity;
        // The second withNativeAdOptions call repeats the same video and aspect settings and adds
        // bottom-right AdChoices placement.
        withNativeAdOptions.forNativeAd(nativeAd -> bindNativeAd(activity, nativeAd)).withAdListener(this.owner.nativeListener).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(build).setMediaAspectRatio(3).setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build()).build().loadAd(new AdRequest.Builder().build());
    }

    public final void onPaidEvent(AdValue adValue) {
        // Micros to currency units, e.g. 1,500,000 becomes 1.5.
        this.owner.addRevenue(adValue.getValueMicros() / 1000000.0);
        AdmobNativeLoader admobCustomNativeHolder = this.owner;
        // The tag joins the prefix with the source name of the adapter that served the held ad, so
        // a source named S gives "admob_S".
        admobCustomNativeHolder.sourceTag = "admob_"
                + admobCustomNativeHolder.nativeAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        this.owner.notifyPaid(adValue);
        // Each paid event replaces the previous AdInfo, so later readers, such as the impression
        // callback, see the latest paid values.
        this.owner.adInfo = new AdInfo();
        this.owner.adInfo.setRevenue(adValue.getValueMicros() / 1000000.0);
        int precisionType = adValue.getPrecisionType();
        // Precision codes map as follows: 0 is UNKNOWN, 1 is ESTIMATED, 3 is PRECISE, and any
        // other value, such as 2, is PUBLISHER_PROVIDED.
        this.owner.adInfo.setRevenuePrecision(precisionType != 0 ? precisionType != 1 ? precisionType != 3 ? "PUBLISHER_PROVIDED" : "PRECISE" : "ESTIMATED" : "UNKNOWN");
        AdmobNativeLoader admobCustomNativeHolder2 = this.owner;
        admobCustomNativeHolder2.adInfo.setNetworkName(admobCustomNativeHolder2.nativeAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName());
    }
}
