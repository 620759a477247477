// Stand-in for com.google.firebase:firebase-config (Firebase Remote Config), not served here.
package com.google.firebase.remoteconfig

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Remote Config client. Fetched values come from this stand-in's data file
 * remote_config_values.json (same shape as the service's fetch response: an "entries" object of
 * string values), read from the class path. Values are served only after activation, like the
 * real client: before that the getters return the static defaults ("", 0, false). Like the
 * service's fetch, a fetch fails while the device has no validated network.
 */
class FirebaseRemoteConfig private constructor() {
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
    private val listeners = mutableListOf<ConfigUpdateListener>()
    private val published = mutableMapOf<String, String>()

    fun getString(key: String): String = active[key] ?: DEFAULT_VALUE_FOR_STRING

    fun getLong(key: String): Long = active[key]?.trim()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getDouble(key: String): Double = active[key]?.trim()?.toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    fun getBoolean(key: String): Boolean = when (active[key]?.trim()?.lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        else -> DEFAULT_VALUE_FOR_BOOLEAN
    }

    fun getKeysByPrefix(prefix: String): Set<String> = active.keys.filter { it.startsWith(prefix) }.toSet()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun fetch(): Task<Void> = try {
        checkOnline()
        fetched = loadValues()
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(FirebaseRemoteConfigException("Fetch failed: ${e.message}"))
    }

    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        val changed = values != active
        active = values
        fetched = null
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> = try {
        checkOnline()
        fetched = loadValues()
        activate()
    } catch (e: Exception) {
        Tasks.forException(FirebaseRemoteConfigException("Fetch failed: ${e.message}"))
    }

    /** Realtime updates: the data file does not change while the app runs, so none arrive. */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners += listener
        return ConfigUpdateListenerRegistration { listeners -= listener }
    }

    /**
     * The service's side: [value] published for [key] (null goes back to the data file's value);
     * the realtime listeners are told which key changed, as the service does.
     */
    fun publish(key: String, value: String?) {
        if (value == null) published -= key else published[key] = value
        listeners.toList().forEach { it.onUpdate(ConfigUpdate.create(setOf(key))) }
    }

    /** The device's network, as the app's process sees it (the application of the running process). */
    private fun checkOnline() {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = cm.activeNetwork?.let(cm::getNetworkCapabilities)
        check(caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) { "no network" }
    }

    private fun loadValues(): Map<String, String> {
        val stream = FirebaseRemoteConfig::class.java.classLoader?.getResourceAsStream(VALUES_RESOURCE)
            ?: throw IllegalStateException("$VALUES_RESOURCE not found")
        val root = stream.bufferedReader().use { JsonParser.parseReader(it) }.asJsonObject
        val entries = root.getAsJsonObject("entries") ?: return emptyMap()
        val values = LinkedHashMap<String, String>()
        for ((key, value) in entries.entrySet()) {
            values[key] = asText(value)
        }
        values.putAll(published)
        Log.d(TAG, "fetched ${values.size} values, minimumFetchInterval ${settings.minimumFetchIntervalInSeconds}s")
        return values
    }

    private fun asText(value: JsonElement): String =
        if (value.isJsonPrimitive) value.asString else value.toString()

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        private const val TAG = "FirebaseRemoteConfig"
        private const val VALUES_RESOURCE = "com/google/firebase/remoteconfig/remote_config_values.json"

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
