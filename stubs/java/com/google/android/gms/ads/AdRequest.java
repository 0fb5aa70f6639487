// Stand-in for com.google.android.gms.ads.AdRequest (com.google.android.gms:play-services-ads), not served by any registry.
package com.google.android.gms.ads;

/**
 * A request for an ad; no targeting is set here.
 */
public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
