package settings

import android.app.Activity

/**
 * App-wide settings applied at launch.
 */
interface SettingsRepository {
    /**
     * Applies the stored appearance settings (theme mode, animations) to the running app and
     * keeps applying them as they change; suspends while collecting.
     */
    suspend fun collectSettingsStore(activity: Activity)
}
