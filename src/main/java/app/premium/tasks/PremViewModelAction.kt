/*
 * Turns a button index into a PremViewModel action, so the object can be passed wherever a
 * no-argument function is expected; invoke just forwards to invokeAction.
 */
package app.premium.tasks

import androidx.lifecycle.viewModelScope
import app.prem.billing.collectPremUpdates
import billing.BillingPeriod
import kotlinx.coroutines.launch
import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel

class PremViewModelAction(val viewModel: PremViewModel, val buttonIndex: Int) : () -> Unit {
    override fun invoke() {
        invokeAction()
    }

    // Index 0 launches a job in the view model's scope; the others select a billing period.
    fun invokeAction() {
        // Any index other than 0, 1 or 2, including negative ones, falls through to MONTHS.
        when (buttonIndex) {
            // The job runs on the view model's dispatcher within viewModelScope, so it is
            // cancelled when the view model is cleared.
            0 -> viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.collectPremUpdates() }
            1 -> viewModel.setPeriod(BillingPeriod.DAY)
            2 -> viewModel.setPeriod(BillingPeriod.WEEK)
            else -> viewModel.setPeriod(BillingPeriod.MONTHS)
        }
    }
}
