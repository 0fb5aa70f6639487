/*
 * Continues a Mintegral interstitial load once the shared initialization callback reports success.
 * On success it builds a new handler for the host's placement, sets its mute mode, attaches the
 * host's video listener and starts the load. On failure it reports a "code, message" string.
 */
package ad.interstitial;

import android.app.Activity;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.yk.e.inf.IComCallback;

public final class MbInterstitialCallback implements IComCallback {
    public final VideoAdHost loaderWrapper;
    public final Activity activity;

    public MbInterstitialCallback(VideoAdHost host, Activity foreground) {
        this.loaderWrapper = host;
        this.activity = foreground;
    }

    @Override
    public void onFailed(int code, String message) {
        loaderWrapper.notifyFailure(code + ", " + message);
    }

    @Override
    public void onSuccess() {
        loaderWrapper.handler = new MBNewInterstitialHandler(activity, loaderWrapper.posId, loaderWrapper.loadListener);
        // A muteVideo of true passes mode 2 to the handler; false passes mode 1.
        if (loaderWrapper.muteVideo) {
            loaderWrapper.handler.playVideoMute(2);
        } else {
            loaderWrapper.handler.playVideoMute(1);
        }
        loaderWrapper.handler.setInterstitialVideoListener(loaderWrapper.interactionCallback);
        loaderWrapper.handler.load();
    }
}
