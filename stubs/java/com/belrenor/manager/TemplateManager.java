// Stand-in for com.belrenor.manager.TemplateManager (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.manager;

/** The renderer's template manager, made once on first render. */
public final class TemplateManager {
    public static volatile TemplateManager instance;

    public TemplateManager() {}
}
