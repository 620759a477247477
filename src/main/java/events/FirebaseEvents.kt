package events

import android.os.Bundle

/**
 * Analytics events (Firebase Analytics). Implemented by app.firebase.config.AnalyticsLogger.
 */
interface FirebaseEvents {
    fun logEvent(name: String, params: Bundle? = null)
}
