// Stand-in for com.yk.e.util.DownloadManager (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.yk.e.object.MainParams;

/** Downloads an ad's APK through the system download manager. */
public class DownloadManager {
    public DownloadManager() {}

    /** Starts downloading the APK at url for the ad of the given placement. */
    public void get(Activity activity, MainParams params, String adPlcID, String url) {
        android.app.DownloadManager system =
                (android.app.DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        system.enqueue(request);
        AdLog.i("DownloadManager", "download for " + adPlcID + ": " + url);
    }
}
