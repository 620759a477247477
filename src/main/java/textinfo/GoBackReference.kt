package textinfo

import com.lanvivan.artiflow.features.textinfo.presentation.viewmodel.TextInfoViewModel
import db.DatabaseUtils
import launching.CoroutineLauncher
import viewmodelactions.GoBackTask

/** Reference to [TextInfoViewModel]'s goBack: starts the back navigation in the view model's scope. */
class GoBackReference(private val viewModel: TextInfoViewModel) : () -> Unit {
    override fun invoke() {
        // Runs GoBackTask in the scope obtained for viewModel on its dispatcher; invoke itself
        // never suspends.
        CoroutineLauncher.launchJob(DatabaseUtils.scopeOf(viewModel), viewModel.dispatcher, 0, GoBackTask(viewModel, null), 2)
    }
}
