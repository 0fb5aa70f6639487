// Stand-in for com.inmobi.media.I2 (an obfuscated internal of the InMobi ads SDK), not served by any registry.
package com.inmobi.media;

/** A value type of the SDK that the adapters only pass on. */
public class I2 {
}
