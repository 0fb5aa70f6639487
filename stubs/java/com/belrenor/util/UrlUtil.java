// Stand-in for com.belrenor.util.UrlUtil (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.util;

import android.net.Uri;
import android.text.TextUtils;

/** Reads query parameters of URLs. */
public final class UrlUtil {
    private UrlUtil() {}

    /** The value of the query parameter, or null when the URL or the parameter is missing. */
    public static String getParam(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url).getQueryParameter(name);
    }
}
