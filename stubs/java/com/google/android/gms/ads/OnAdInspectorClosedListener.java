// Stand-in for com.google.android.gms.ads.OnAdInspectorClosedListener (Google Mobile Ads SDK), not served by any registry.
package com.google.android.gms.ads;

/** Told when the ad inspector closes; error is null when it opened and closed normally. */
public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
