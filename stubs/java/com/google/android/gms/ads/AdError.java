// Stand-in for com.google.android.gms.ads.AdError (com.google.android.gms:play-services-ads), not served by any registry.
package com.google.android.gms.ads;

/**
 * Why an ad failed.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
