// Stand-in for com.secmtp.sdk.debug.api.ATDebuggerUITest (the TopOn mediation SDK under the renamed root com.secmtp), not served by any registry.
package com.secmtp.sdk.debug.api;

import android.content.Context;
import android.widget.Toast;

/** TopOn's debugger screen; the mediation SDK is not rebuilt, so it only says that it is missing. */
public final class ATDebuggerUITest {
    private ATDebuggerUITest() {}

    public static void showDebuggerUI(Context context) {
        Toast.makeText(context, "Debugger not available", Toast.LENGTH_SHORT).show();
    }
}
