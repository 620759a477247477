/*
 * Keeps two stored settings flowing into the theme state while the caller's coroutine runs. A
 * theme-mode name becomes themeMode, and the animation flag is written to highContrast. Both
 * collectors run side by side under one coroutineScope, so cancelling the caller stops both.
 */
package settings

import android.app.Activity
import android.util.Log
import apikeys.ApiKeyStore
import app.prefs.animation.AnimationPreferences
import app.settings.AppThemeRepository
import app.theme.ThemeMode
import app.theme.highContrast
import app.theme.themeMode
import imagecache.ImageCache
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Feeds the stored theme mode (default DARK) and animation flag (default on) into the theme
 * flows that ProvideAppTheme reads, and holds the image generation repository.
 */
class SettingsRepositoryImpl(
    private val appThemeRepository: AppThemeRepository,
    override val imageGenerationRepository: ApiKeyStore,
) : SettingsRepository {

    override suspend fun collectSettingsStore(activity: Activity) {
        // Returns only when both launched collectors finish; a failure in one cancels the other.
        coroutineScope {
            launch {
                appThemeRepository.themeMode.store
                    .observePreference(ImageCache.KEY, ThemeMode.DARK.name)
                    .collect { name ->
                        val mode = ThemeMode.entries.firstOrNull { it.name == name } ?: ThemeMode.DARK
                        // A stored name that matches no entry has already become DARK here, so the
                        // log and the state never see an unknown mode.
                        Log.d(TAG, "theme mode $mode")
                        themeMode.value = mode
                    }
            }
            launch {
                appThemeRepository.animation.store
                    .observePreference(AnimationPreferences.animationKey, true)
                    .collect { enabled -> highContrast.value = enabled }
            }
        }
    }

    private companion object {
        const val TAG = "SettingsRepository"
    }
}
