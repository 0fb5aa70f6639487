/*
 * After SDK initialisation succeeds, sets up a Mintegral splash handler on the owner for its unit
 * id. It enables zoom-out in the big-view style, applies the owner's load timeout, attaches the
 * owner's load and show listeners, sets an orientation matching the activity, and then preloads.
 * An initialisation failure is sent to the owner's notifyError as "code, msg".
 */
package ads.adapter;

import android.app.Activity;

import ads.util.AdInfoFactory;

import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.ZoomOutTypeEnum;
import com.yk.e.inf.IComCallback;

/**
 * Sets up and preloads the Mintegral splash handler of {@link MBSplashAd}
 * once initialisation succeeds.
 */
public final class MBSplashInitCallback implements IComCallback {

    public final MBSplashAd owner;
    public final Activity activity;

    public MBSplashInitCallback(MBSplashAd owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        owner.splashHandler = new MBSplashHandler(owner.context, owner.unitId);
        owner.splashHandler.setSupportZoomOut(true);
        owner.splashHandler.createZoomOutByType(ZoomOutTypeEnum.BigView);
        owner.splashHandler.setLoadTimeOut(owner.timeout);

        owner.splashHandler.setSplashLoadListener(owner.loadListener);
        owner.splashHandler.setSplashShowListener(owner.showListener);

        boolean landscape = AdInfoFactory.isLandscape(activity);
        // A landscape activity passes 2; any other orientation passes 1.
        owner.splashHandler.setOrientation(landscape ? 2 : 1);

        // Preloading runs only after the timeout, listeners and orientation are set, so the load
        // uses them and its results reach the owner's listeners.
        owner.splashHandler.preLoad();
    }

    @Override
    public void onFailed(int code, String msg) {
        owner.notifyError(code + ", " + msg);
    }
}
