// Stand-in for com.kuaishou.commercial.utility.ioc.ServiceManager (Kwai Network ads SDK), not served by any registry.
package com.kuaishou.commercial.utility.ioc;

import android.app.Application;
import android.content.Context;

/** The SDK's service registry; here it only hands out the application context. */
public final class ServiceManager {
    private ServiceManager() {}

    /** The running application (the SDK is not started, so the platform is asked for it). */
    public static Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
