// Stand-in for com.yk.e.util.IDUtil (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.util;

import android.content.Context;

/**
 * Finds the app's resources by name (the SDK ships no R class of its own); 0 when there is none.
 */
public final class IDUtil {
    private IDUtil() {
    }

    public static int getLayoutID(Context context, String name) {
        return id(context, name, "layout");
    }

    public static int getViewID(Context context, String name) {
        return id(context, name, "id");
    }

    public static int getDimen(Context context, String name) {
        return id(context, name, "dimen");
    }

    /** The string's text, or "" when the app has no such string. */
    public static String getString(Context context, String name) {
        int id = id(context, name, "string");
        return id == 0 ? "" : context.getString(id);
    }

    private static int id(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
