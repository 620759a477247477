package textinfo

import com.lanvivan.artiflow.features.textinfo.presentation.viewmodel.TextInfoViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import viewmodelactions.GoBackTask

/** Reference to [TextInfoViewModel]'s goBack: starts the back navigation in the view model's scope. */
class GoBackReference(private val viewModel: TextInfoViewModel) : () -> Unit {
    override fun invoke() {
        // Runs GoBackTask in the scope obtained for viewModel on its dispatcher; invoke itself
        // never suspends.
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = GoBackTask(viewModel, null))
    }
}
