// Stand-in for com.google.android.gms.ads.AdInspectorError (Google Mobile Ads SDK), not served by any registry.
package com.google.android.gms.ads;

/** Why the ad inspector could not be opened. */
public class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message) {
        super(code, message);
    }
}
