/*
 * Once the IComCallback reports success, requests a Google app-open ad for the static
 * AppOpenSplashAd.unitId and sends the result to the owner's adLoadListener; on failure only the
 * message, not the int code, reaches notifyError.
 */
package ads.adapter;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.yk.e.inf.IComCallback;

public final class AppOpenLoadCallback implements IComCallback {

    public final AppOpenSplashAd owner;
    public final Activity activity;

    public AppOpenLoadCallback(AppOpenSplashAd owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int i, String s) {
        owner.notifyError(s);
    }

    @Override
    public final void onSuccess() {
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(activity, AppOpenSplashAd.unitId, request, owner.adLoadListener);
    }
}
