package config

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import json.JsonParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import premium.PremiumPref

/**
 * The premium preference: the flag is kept in the app's preference store under PREMIUM_KEY, and
 * what billing reported in this run is kept in premiumState. Nothing but billing (or a test's own
 * call) sets it; the default is not premium.
 */
class ConfigProvider(
    val store: JsonParser,
    private val firebaseConfig: FirebaseConfig,
) : PremiumPref {

    companion object {
        /**
         * Stored values are found by this name, so renaming it loses them.
         */
        val PREMIUM_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("PREMIUM_KEY")
    }

    private val state = MutableStateFlow<Boolean?>(null)

    override val premiumState: StateFlow<Boolean?> = state.asStateFlow()

    override suspend fun setPremium(isPremium: Boolean) {
        store.writePreference(PREMIUM_KEY, isPremium)
        state.value = isPremium
    }

    override suspend fun refresh(isPremium: Boolean) {
        state.value = isPremium
        // Written only when it differs, so observers are not woken for nothing.
        if (store.readPreference(PREMIUM_KEY, false) != isPremium) {
            store.writePreference(PREMIUM_KEY, isPremium)
        }
    }

    override fun observePremium(): Flow<Boolean> = store.observePreference(PREMIUM_KEY, false)
}
