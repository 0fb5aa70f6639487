// Stand-in for the Firebase Analytics Kotlin extensions (Firebase.analytics, logEvent { param(...) }; in com.google.firebase:firebase-analytics releases newer than the served 21.3.0), not served by any registry: they hand on to the served FirebaseAnalytics.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.app

/** The FirebaseAnalytics of the default FirebaseApp's context. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)

/** Logs the event name with the parameters that block sets. */
inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}

/** Collects an event's parameters. */
class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
