// Stand-in for com.facebook.ads.NativeAdListener (Facebook Audience Network, com.facebook.android:audience-network-sdk), not served by any registry.
package com.facebook.ads;

/**
 * Events of a native (or native banner) ad.
 */
public interface NativeAdListener extends AdListener {
}
