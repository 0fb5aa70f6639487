// Stand-in for com.belrenor.util.ResourceUtil (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.util;

import android.content.Context;

/** Looks up the app's resources by name (0 when there is none). */
public final class ResourceUtil {
    private ResourceUtil() {}

    public static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
