/*
 * Sends DeleteHistoryEvent to the view model whenever the stored animation preference emits;
 * collectLatest cancels an unfinished handler when a newer value arrives.
 */
package app.prem.billing

import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel
import kotlinx.coroutines.flow.collectLatest
import app.prefs.animation.AnimationPreferences

suspend fun collectAnimationPreference(viewModel: PremViewModel) {
    viewModel.animationPreference.store
        .observePreference(AnimationPreferences.animationKey, true)
        .collectLatest { viewModel.onEvent(PremEvent.DeleteHistoryEvent) }
}
