/*
 * Copies each premium status from premiumPref.observePremium into isPremiumEnabledInSettings of
 * the shared UI state and keeps the other fields.
 */
package app.common

import premium.PremiumPref as PremiumPreferences
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class PremiumStateObserver(
    private val viewModel: AppViewModel
) {
    suspend fun run() {
        (viewModel.premiumPref as PremiumPreferences).observePremium()
            .collectLatest { viewModel._uiState.update { l -> l.copy(
            isPremiumEnabledInSettings = it) }
        }
    }
}
