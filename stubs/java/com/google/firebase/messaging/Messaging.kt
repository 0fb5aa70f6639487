// Stand-in for the Firebase.messaging extension (com.google.firebase:firebase-messaging), not served by any registry.
package com.google.firebase.messaging

import com.google.firebase.Firebase

/** The FirebaseMessaging of the default FirebaseApp. */
val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
