// Stand-in for com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd (Pangle, com.pangle.global:pag-sdk), not served by any registry: a plain stand-in that serves no ad.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.NoFill;

/**
 * An app-open ad. No ad network stands behind this stand-in: every load reports "no fill" on the
 * main thread, so no PAGAppOpenAd is ever handed out.
 */
public abstract class PAGAppOpenAd {
    public static void loadAd(Context context, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
    }

    public abstract void setAdInteractionListener(PAGAppOpenAdInteractionCallback callback);

    public abstract void show(Activity activity);
}
