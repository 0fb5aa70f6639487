// Stand-in for com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 (an obfuscated internal of the Mintegral ads SDK), not served by any registry.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

/** The ad SDK is not rebuilt: the bind-data wrapper step gives nothing (null). */
public final class a_2 {
    private a_2() {}

    public static Object xQ3aF6mZ(String value) {
        return null;
    }
}
