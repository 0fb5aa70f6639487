// Stand-in for com.inmobi.media.gi (an obfuscated internal of the InMobi ads SDK), not served by any registry.
package com.inmobi.media;

import java.util.Map;
import org.json.JSONObject;

/**
 * The ad SDK is not rebuilt: these members do no ad work, and the ones that return a value
 * return nothing (null, or false for "touch consumed").
 */
public class gi {
    public static Object A() {
        return null;
    }

    public static Object a(JSONObject json) {
        return null;
    }

    public static Object a(String key, Map map) {
        return null;
    }

    public static Object a(oi value) {
        return null;
    }

    public static Object b(oi value) {
        return null;
    }

    public static Object c(oi value) {
        return null;
    }

    public static Object f() {
        return null;
    }

    public static Object y() {
        return null;
    }
}
