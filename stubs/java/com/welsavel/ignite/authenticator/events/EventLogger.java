// Stand-in for com.welsavel.ignite.authenticator.events.EventLogger (the "Ignite" authenticator module under a renamed root), not served by any registry.
package com.welsavel.ignite.authenticator.events;

import android.util.Log;

import java.util.Map;

/** Writes the module's events to the Android log. */
public final class EventLogger {
    private static final String TAG = "IgniteEvents";

    private EventLogger() {}

    public static void log(EventType type, Map<String, String> event) {
        Log.w(TAG, type + " " + event);
    }
}
