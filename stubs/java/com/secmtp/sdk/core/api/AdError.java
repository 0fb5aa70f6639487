// Stand-in for com.secmtp.sdk.core.api.AdError (TopOn/AnyThink SDK under a renamed root), not served by any registry.
package com.secmtp.sdk.core.api;

/**
 * Why an ad failed: TopOn's code and description.
 */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }

    /** The answer of every load of these stand-ins. */
    public static AdError noFill() {
        return new AdError("4001", "No fill");
    }
}
