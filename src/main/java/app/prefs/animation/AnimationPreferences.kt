package app.prefs.animation

import androidx.datastore.preferences.core.booleanPreferencesKey
import checks.NetChecker
import parsing.JsonParser

class AnimationPreferences(val dataStorePrefs: JsonParser) : NetChecker {
    companion object {
        /**
         * The stored entry is looked up by this name, so renaming it loses values saved earlier.
         */
        val animationKey = booleanPreferencesKey("ANIMATION_KEY")
    }
}
