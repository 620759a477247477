/*
 * Reads the animation preference with a default of true and also treats a null read as true, so it
 * is on unless stored false.
 */
package app.prefs.animation

import androidx.datastore.preferences.core.booleanPreferencesKey
import netcheck.NetChecker
import json.JsonParser

class AnimationPreferences(override val store: JsonParser) : NetChecker {
    override suspend fun isAnimationEnabled(): Boolean = store.readPreference(animationKey, true) ?: true

    companion object {
        val animationKey = booleanPreferencesKey("ANIMATION_KEY")
    }
}
