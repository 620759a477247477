/*
 * Sends one UpsertEvents through the view model's events and returns once send completes.
 */
package app.prem.billing

import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel

suspend fun PremViewModel.collectPremUpdates() {
    events.send(PremEvent.UpsertEvents)
}
