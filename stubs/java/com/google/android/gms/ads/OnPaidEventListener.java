// Stand-in for com.google.android.gms.ads.OnPaidEventListener (com.google.android.gms:play-services-ads), not served by any registry.
package com.google.android.gms.ads;

/**
 * Told when an ad has earned money.
 */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
