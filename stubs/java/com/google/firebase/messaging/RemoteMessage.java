// Stand-in for com.google.firebase.messaging.RemoteMessage (com.google.firebase:firebase-messaging), not served by any registry.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A push message, read from the extras it arrives in: "from", "gcm.notification.*" keys for the
 * notification part, and every other string extra as the data payload.
 */
public class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle bundle;

    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    /** The sender. */
    @Nullable
    public String getFrom() {
        return bundle.getString("from");
    }

    /** The data payload: the message's string extras other than the sender and the Firebase keys. */
    @NonNull
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.equals("collapse_key")
                    && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return Collections.unmodifiableMap(data);
    }

    /** The notification part, or null for a data-only message. */
    @Nullable
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    public static class Notification {
        private final String body;
        private final String imageUrl;

        Notification(Bundle bundle) {
            body = bundle.getString(NOTIFICATION_PREFIX + "body");
            imageUrl = bundle.getString(NOTIFICATION_PREFIX + "image");
        }

        @Nullable
        public String getBody() {
            return body;
        }

        @Nullable
        public Uri getImageUrl() {
            return imageUrl == null ? null : Uri.parse(imageUrl);
        }
    }
}
