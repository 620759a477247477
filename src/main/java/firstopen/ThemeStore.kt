package firstopen

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import json.JsonParser
import kotlinx.coroutines.flow.first

/**
 * First-open preference: KEY stays true until the first_open_app event has been logged;
 * OPEN_AMOUNT_KEY counts launches.
 */
class ThemeStore(val store: JsonParser) : FirstOpenAppPref {

    override suspend fun updateOpenAmount(): Boolean {
        val amount = store.observePreference(OPEN_AMOUNT_KEY, 0).first() + 1
        store.writePreference(OPEN_AMOUNT_KEY, amount)
        return amount > 1
    }

    companion object {
        val KEY = booleanPreferencesKey("FIRST_OPEN_APP_KEY")
        val OPEN_AMOUNT_KEY = intPreferencesKey("OPEN_AMOUNT_KEY")
    }
}
