package ads.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import datastore.JsonParser
import repository.TimerService

class AdMobPreferences(dataStorePrefs: JsonParser) : TimerService {

    companion object {
        /**
         * Stored values are found by this name, so renaming it loses them.
         */
        val adMobTypeKey: Preferences.Key<String> = PreferencesKeys.stringKey("AD_MOB_TYPE_KEY")
    }
}
