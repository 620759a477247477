/*
 * Wraps the reading of settings from AdsRegistry's ads provider as a no-argument function; the
 * cast throws if that provider is not AdsSettings.
 */
package app.settings2

import app.ads2.AdsRegistry
import app.ads2.AdsSettings

class SettingsProvider : Function0<Any?> {
    override fun invoke(): Any? =
        (AdsRegistry.provider.get() as AdsSettings).settings()

    companion object {
        @JvmField
        val INSTANCE: SettingsProvider = SettingsProvider()
    }
}
