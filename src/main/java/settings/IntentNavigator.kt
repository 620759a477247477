package settings

/**
 * Opens system screens for the app. Implemented by settings.AppSettingsOpener.
 */
interface IntentNavigator {
    /** Opens the app's system settings page; false when it can't be opened. */
    fun openAppSettings(): Boolean
}
