// Stand-in for com.hjq.permissions.XXPermissions (XXPermissions library, not served by any registry): opens the settings page where denied permissions are granted.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public final class XXPermissions {

    private XXPermissions() {
    }

    /**
     * Opens the system page for the permissions: the overlay, write-settings or notification page when
     * that is the only one asked for, else the app's details page.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = null;
        if (permissions != null && permissions.size() == 1) {
            String permission = permissions.get(0);
            if (Permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            } else if (Permission.WRITE_SETTINGS.equals(permission)) {
                intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri);
            } else if (Permission.NOTIFICATION_SERVICE.equals(permission)) {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            }
        }
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        try {
            activity.startActivity(intent != null ? intent : details);
        } catch (ActivityNotFoundException e) {
            if (intent == null) {
                throw e;
            }
            activity.startActivity(details);
        }
    }
}
