// Stand-in for com.vungle.ads.NativeAdListener (Vungle/Liftoff SDK, com.vungle:vungle-ads), not served by any registry.
package com.vungle.ads;

/**
 * Events of a native ad.
 */
public interface NativeAdListener extends BaseAdListener {
}
