// Stand-in for com.applovin.mediation.MaxError (AppLovin MAX, com.applovin:applovin-sdk), not served by any registry.
package com.applovin.mediation;

/**
 * Why an ad failed. Code 204 is "no fill".
 */
public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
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
