package settings

import android.app.Activity
import apikeys.ApiKeyStore

/**
 * App-wide settings applied at launch.
 */
interface SettingsRepository {
    /** The image generation repository, whose stored requests the start-up work resumes (ModelRefreshCoroutine). */
    val imageGenerationRepository: ApiKeyStore

    /**
     * Applies the stored appearance settings (theme mode, animations) to the running app and
     * keeps applying them as they change; suspends while collecting.
     */
    suspend fun collectSettingsStore(activity: Activity)
}
