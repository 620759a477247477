// Stand-in for com.google.firebase:firebase-config (realtime update types), not served here.
package com.google.firebase.remoteconfig

/** The keys changed by a realtime update. */
abstract class ConfigUpdate {
    abstract fun getUpdatedKeys(): Set<String>

    companion object {
        @JvmStatic
        fun create(updatedKeys: Set<String>): ConfigUpdate = object : ConfigUpdate() {
            override fun getUpdatedKeys(): Set<String> = updatedKeys
            override fun toString(): String = "ConfigUpdate(updatedKeys=$updatedKeys)"
        }
    }
}

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

open class FirebaseRemoteConfigException(message: String) : Exception(message)
