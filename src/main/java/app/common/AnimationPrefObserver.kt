/*
 * Mirrors the stored animation preference into the view model's shared UI state, rewriting
 * isAnimationEnabledInSettings on each value the store emits.
 */
package app.common

import app.prefs.animation.AnimationPreferences
import app.preferences.PreferenceStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class AnimationPrefObserver(
    private val viewModel: AppViewModel
) {
    /**
     * Suspends as long as the flow keeps emitting. It reads the store behind animationPref.
     */
    suspend fun run() {
        ((viewModel.animationPref as AnimationPreferences).store as PreferenceStore).observePreference(
            AnimationPreferences.animationKey,
            true
        ).collectLatest {
            // update applies the copy atomically, so other fields are kept.
            viewModel._uiState.update { l -> l.copy(
                isAnimationEnabledInSettings = it)
            }
        }
    }
}
