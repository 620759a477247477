/*
 * Stores the given enabled flag under AnimationPreferences.animationKey in the animation
 * preference store, suspending until the write call returns.
 */
package app.main

import app.prefs.animation.AnimationPreferences
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel

internal class SetEnabledFlagJob(
    private val viewModel: MainViewModel,
    private val enabled: Boolean,
) {
    suspend fun execute() {
        viewModel.appThemeRepository.animation.store.writePreference(
            key = AnimationPreferences.animationKey,
            value = enabled,
        )
    }
}
