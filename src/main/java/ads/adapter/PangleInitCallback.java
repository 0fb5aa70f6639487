/*
 * Handles Pangle SDK initialisation for AppOpenHolder2. On success it builds an app open request
 * using the owner's timeout and loads it with the owner's context and shared loadListener.
 */
package ads.adapter;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

public final class PangleInitCallback implements PAGSdk.PAGInitCallback {

    public final AppOpenHolder2 owner;

    public PangleInitCallback(AppOpenHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public void fail(int code, String message) {
        // Init failures use notifyFailed, whereas PangleAppOpenLoadListener reports load errors
        // through notifyLoadError.
        owner.notifyFailed(code + ", " + message);
    }

    @Override
    public void success() {
        PAGAppOpenRequest request = new PAGAppOpenRequest();
        request.setTimeout(owner.timeout);
        PAGAppOpenAd.loadAd(owner.context, request, owner.loadListener);
    }
}
