// Stand-in for com.mbridge.msdk.out.ZoomOutTypeEnum (Mintegral SDK, com.mbridge.msdk.oversea), not served by any registry.
package com.mbridge.msdk.out;

/**
 * How a splash ad shrinks once it has been shown.
 */
public enum ZoomOutTypeEnum {
    FloatBall,
    SmallView,
    MediumView,
    BigView
}
