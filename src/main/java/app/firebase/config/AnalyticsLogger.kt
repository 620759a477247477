/*
 * Forwards each event name and optional parameter Bundle unchanged to Firebase Analytics, whose
 * instance is obtained once when the logger is constructed.
 */
package app.firebase.config

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import events.FirebaseEvents

/**
 * Sends analytics events through Firebase Analytics.
 */
class AnalyticsLogger : FirebaseEvents {
    val analytics: FirebaseAnalytics = Firebase.analytics

    override fun logEvent(name: String, params: Bundle?) {
        analytics.logEvent(name, params)
    }
}
