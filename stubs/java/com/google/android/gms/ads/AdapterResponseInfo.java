// Stand-in for com.google.android.gms.ads.AdapterResponseInfo (com.google.android.gms:play-services-ads), not served by any registry.
package com.google.android.gms.ads;

/**
 * One mediated network's part in an ad response.
 */
public final class AdapterResponseInfo {
    private final String adSourceName;

    public AdapterResponseInfo(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }
}
