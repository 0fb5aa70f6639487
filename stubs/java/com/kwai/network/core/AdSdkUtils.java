// Stand-in for com.kwai.network.core.AdSdkUtils (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

import android.os.Environment;

import java.util.Map;

import org.json.JSONObject;

/** Small helpers of the SDK. */
public final class AdSdkUtils {
    /** The SDK's own folder, once it has been worked out (empty until then). */
    public static String sdkRootPath = "";

    private AdSdkUtils() {}

    public static JSONObject toJson(Map<String, String> map) {
        return new JSONObject(map);
    }

    /** Whether shared external storage is mounted and writable. */
    public static boolean isExternalStorageEnabled() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
