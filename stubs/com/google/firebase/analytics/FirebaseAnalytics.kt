// Stand-in for com.google.firebase:firebase-analytics, not served here: events are only logged.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalytics", "logEvent $name $params")
    }

    companion object {
        private val sharedInstance by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: android.content.Context): FirebaseAnalytics = sharedInstance

        internal fun shared(): FirebaseAnalytics = sharedInstance
    }
}

/** Firebase.analytics of the Analytics Kotlin API. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.shared()
