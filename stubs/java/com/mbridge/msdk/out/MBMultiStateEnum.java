// Stand-in for com.mbridge.msdk.out.MBMultiStateEnum (Mintegral SDK, com.mbridge.msdk.oversea), not served by any registry.
package com.mbridge.msdk.out;

/**
 * On/off state of an ad option (such as the close button).
 */
public enum MBMultiStateEnum {
    positive,
    negative
}
