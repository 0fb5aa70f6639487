// Stand-in for sg.bigo.ads.api.AdError (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry.
package sg.bigo.ads.api;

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
