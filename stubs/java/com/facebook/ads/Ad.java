// Stand-in for com.facebook.ads.Ad (Facebook Audience Network, com.facebook.android:audience-network-sdk), not served by any registry.
package com.facebook.ads;

/**
 * Any Audience Network ad.
 */
public interface Ad {
    void destroy();
}
