// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (com.google.firebase:firebase-messaging), not served by any registry.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

/**
 * A service that receives push messages. An intent that starts it with extras is a message: it is
 * handed to onMessageReceived as a RemoteMessage.
 */
public class FirebaseMessagingService extends Service {

    /** Called for each message that arrives. */
    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    /** Called when the registration token of this install changes. */
    public void onNewToken(@NonNull String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
