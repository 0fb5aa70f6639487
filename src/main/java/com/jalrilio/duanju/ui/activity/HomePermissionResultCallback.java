/*
 * Activity-result callback that casts each result to Boolean and passes it to
 * HomeActivity.logPermissionResult; both constructors behave the same.
 */
package com.jalrilio.duanju.ui.activity;

import androidx.activity.result.ActivityResultCallback;

public final class HomePermissionResultCallback implements ActivityResultCallback {

    public HomePermissionResultCallback() {
    }

    @Override
    public final void onActivityResult(Object obj) {
        HomeActivity.logPermissionResult((Boolean) obj);
    }

    public HomePermissionResultCallback(int i) {
    }
}
