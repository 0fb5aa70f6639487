// Stand-in for com.google.android.gms.ads.ResponseInfo (com.google.android.gms:play-services-ads), not served by any registry.
package com.google.android.gms.ads;

/**
 * Which mediated network served an ad.
 */
public final class ResponseInfo {
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(AdapterResponseInfo loadedAdapterResponseInfo) {
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
