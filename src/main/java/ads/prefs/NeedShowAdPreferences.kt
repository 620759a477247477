/*
 * Defines the DataStore boolean key "NEED_SHOW_AD_KEY" in a companion object of a class that keeps
 * its JsonParser as a public property.
 */
package ads.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import json.JsonParser
import repository.NeedShowAdSource

class NeedShowAdPreferences(val dataStorePrefs: JsonParser) : NeedShowAdSource {

    companion object {
        val needShowAdKey: Preferences.Key<Boolean> = booleanPreferencesKey("NEED_SHOW_AD_KEY")
    }
}
