/*
 * Reads and writes typed preferences in one Jetpack DataStore file. Reads take a one-shot snapshot
 * of current data, observers get a flow that emits only on value changes, and writes run inside an
 * edit transaction.
 */
package app.preferences

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import json.JsonParser

/**
 * Implementation of the app preferences using Jetpack Datastore.
 *
 * @param context The context used to access the datastore.
 */
internal class PreferenceStore(
    private val context: Context,
) : JsonParser {
    private val Context.dataStore by preferencesDataStore(name = "data_store_prefs_app")

    /**
     * The default applies only when the key is absent, and may itself be null.
     */
    override suspend fun readPreference(key: Preferences.Key<Boolean>, default: Boolean?): Boolean? = context.dataStore.data.first()[key] ?: default

    /**
     * distinctUntilChanged drops emissions caused by other keys changing while this key's value
     * stays the same.
     */
    override fun <T> observePreference(key: Preferences.Key<T>, default: T): Flow<T> =
        context.dataStore.data.map { it[key] ?: default }.distinctUntilChanged()

    override suspend fun <T> writePreference(key: Preferences.Key<T>, value: T) {
        context.dataStore.edit {
            it[key] = value
        }
    }
}
