/*
 * Defines the DataStore string key "AD_MOB_TYPE_KEY" in a companion object of a class built from a
 * JsonParser.
 */
package ads.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import json.JsonParser
import timer.TimerService

class AdMobPreferences(dataStorePrefs: JsonParser) : TimerService {

    companion object {
        val adMobTypeKey: Preferences.Key<String> = stringPreferencesKey("AD_MOB_TYPE_KEY")
    }
}
