package app.premium.tasks

import app.prem.billing.PremUpdatesCollector
import app.prem.period.BillingPeriod
import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel

/**
 * Being a () -> Unit, an instance can be passed wherever a no-argument function is expected.
 */
class PremViewModelAction(val viewModel: PremViewModel, val buttonIndex: Int) : () -> Unit {
    override fun invoke() {
        invokeAction()
    }

    // Index 0 launches a job in the view model's scope; the others select a billing period.
    fun invokeAction() {
        // Any index above 2, and any negative index, falls through to MONTHS.
        when (buttonIndex) {
            0 -> md.a_2.s0(db.a_2.F0(viewModel), viewModel.dispatcher, 0, PremUpdatesCollector(viewModel, null), 2)
            1 -> viewModel.setPeriod(BillingPeriod.DAY)
            2 -> viewModel.setPeriod(BillingPeriod.WEEK)
            else -> viewModel.setPeriod(BillingPeriod.MONTHS)
        }
    }
}
