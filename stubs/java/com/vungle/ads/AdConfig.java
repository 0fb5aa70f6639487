// Stand-in for com.vungle.ads.AdConfig (Vungle/Liftoff SDK, com.vungle:vungle-ads), not served by any registry.
package com.vungle.ads;

/**
 * How a full-screen ad shows: its orientation (0 portrait, 1 landscape).
 */
public class AdConfig {
    private int adOrientation;

    public void setAdOrientation(int adOrientation) {
        this.adOrientation = adOrientation;
    }
}
