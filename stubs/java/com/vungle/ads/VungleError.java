// Stand-in for com.vungle.ads.VungleError (Vungle/Liftoff SDK, com.vungle:vungle-ads), not served by any registry.
package com.vungle.ads;

/**
 * Why an ad failed; the message is also the error's (localized) message.
 */
public class VungleError extends Exception {
    private final int code;
    private final String errorMessage;

    public VungleError(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
