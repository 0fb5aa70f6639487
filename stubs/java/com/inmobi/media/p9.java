// Stand-in for com.inmobi.media.p9 (an obfuscated internal of the InMobi ads SDK), not served by any registry.
package com.inmobi.media;

/** A message sink; the ad SDK is not rebuilt, so messages go nowhere. */
public class p9 {
    public void b(String label, String message) {
    }
}
