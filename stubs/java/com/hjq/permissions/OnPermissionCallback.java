// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions library, not served by any registry): told which permissions were denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** never: the user chose not to be asked again, so only the settings page can grant them. */
    void onDenied(List<String> permissions, boolean never);
}
