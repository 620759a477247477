package json

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * The app's key-value preference store (Jetpack DataStore), implemented by
 * app.preferences.PreferenceStore. Every preference class reads and writes through it.
 */
interface JsonParser {
    /** The current value of a flag, or default when it was never written. */
    suspend fun readPreference(key: Preferences.Key<Boolean>, default: Boolean?): Boolean?

    /** The value of key now and after every change, default while unset. */
    fun <T> observePreference(key: Preferences.Key<T>, default: T): Flow<T>

    suspend fun <T> writePreference(key: Preferences.Key<T>, value: T)
}
