/*
 * Fetches the Google advertising ID and caches it in a static field, so later calls return it
 * without another lookup until resetGaid clears it.
 */
package com.jalrilio.duanju.other;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class GaidUtils {
    public static final String TAG = "GaidUtils";
    public static String gaid = null;

    public static void resetGaid() {
        gaid = null;
    }

    public static String fetchGaid(Context context) {
        if (gaid != null) return gaid;

        // 强制判断是否在子线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e(TAG, "获取GAID不能在主线程执行！");
            return null;
        }

        try {
            AdvertisingIdClient.Info info =
                    AdvertisingIdClient.getAdvertisingIdInfo(context);
            // Only a returned Info updates the cache; every exception path returns null and leaves
            // gaid null, so the next call tries again.
            if (info != null) {
                gaid = info.getId();
                boolean limitAdTracking = info.isLimitAdTrackingEnabled();
                Log.d(TAG, "GAID: " + gaid +
                        ", 广告跟踪限制: " + limitAdTracking);
                return gaid;
            }
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e(TAG, "Google Play服务不可用: " + e.getMessage());
        } catch (GooglePlayServicesRepairableException e) {
            Log.e(TAG, "Google Play服务需修复: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IO异常: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "获取GAID失败: " + e.getMessage());
        }
        return null;
    }
}
