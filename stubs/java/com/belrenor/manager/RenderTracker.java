// Stand-in for com.belrenor.manager.RenderTracker (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.manager;

/** Keeps the click data of the last rendered template. */
public final class RenderTracker {
    private static final RenderTracker INSTANCE = new RenderTracker();

    public Object clickData;

    private RenderTracker() {}

    public static RenderTracker getInstance() {
        return INSTANCE;
    }
}
