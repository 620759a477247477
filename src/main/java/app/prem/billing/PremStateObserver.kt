/*
 * Sends ClearLoadingEvent on each pending-purchases state, including the current one on start, and
 * suspends until cancelled because a StateFlow never completes.
 */
package app.prem.billing

import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun PremViewModel.observePendingPurchases() {
    purchase.pendingPurchases.asStateFlow().collectLatest {
        onEvent(PremEvent.ClearLoadingEvent)
    }
}
