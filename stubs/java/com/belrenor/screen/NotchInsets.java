// Stand-in for com.belrenor.screen.NotchInsets (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.screen;

/** The display cut-out insets, in pixels, as the SDK last measured them (0 = none). */
public final class NotchInsets {
    public static int left;
    public static int top;
    public static int right;
    public static int bottom;

    private NotchInsets() {}
}
