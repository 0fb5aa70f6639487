// Stand-in for com.belrenor.dyn.ViewStyleHelper (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.dyn;

import android.view.View;

import com.belrenor.render.TemplateData;

/**
 * The SDK's per-template styling. The ad SDK is not rebuilt and the app has no sdm_ layouts to
 * style, so both passes leave the view as inflated.
 */
public final class ViewStyleHelper {
    private ViewStyleHelper() {}

    public static void applyBasicStyle(View view) {
    }

    public static void applyDataStyle(View view, TemplateData data) {
    }
}
