package netcheck

import json.JsonParser

/**
 * The animation preference: whether the app plays its animations (on by default).
 * Implemented by app.prefs.animation.AnimationPreferences.
 */
interface NetChecker {
    val store: JsonParser

    suspend fun isAnimationEnabled(): Boolean
}
