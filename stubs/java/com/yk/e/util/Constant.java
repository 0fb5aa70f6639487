// Stand-in for com.yk.e.util.Constant (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.yk.e.object.LifeListener;

/**
 * Ties an ad to the lifecycle of the activity it is shown in.
 */
public final class Constant {
    private Constant() {
    }

    /**
     * Passes the activity's lifecycle events to the listener, until and including onDestroy.
     */
    public static void addFragmentListener(Activity activity, LifeListener listener) {
        Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                if (a == activity) {
                    listener.onCreate(savedInstanceState);
                }
            }

            @Override
            public void onActivityStarted(Activity a) {
                if (a == activity) {
                    listener.onStart();
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity) {
                    listener.onResume();
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) {
                    listener.onPause();
                }
            }

            @Override
            public void onActivityStopped(Activity a) {
                if (a == activity) {
                    listener.onStop();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    listener.onDestroy();
                }
            }
        });
    }
}
