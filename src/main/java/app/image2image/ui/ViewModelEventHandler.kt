package app.image2image.ui

import androidx.lifecycle.viewModelScope
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.image2image.presentation.viewmodels.ImageToImageViewModel
import kotlin.jvm.internal.n_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.ImageStylesState
import state.LoadBitmapFromUriTask
import state.ReloadImageTask

class ViewModelEventHandler(model: ImageToImageViewModel) :
    n_2(
        1,
        model,
        ImageToImageViewModel::class.java,
        "obtainEvent",
        "obtainEvent(Lcom/lanvivan/artiflow/features/image2image/presentation/ui/route/ImageToImageEvent;)V"
    ),
    (ImageStylesScreenRoute) -> Unit {

    override fun invoke(event: ImageStylesScreenRoute) {
        val viewModel = receiver as ImageToImageViewModel
        // Routes not matched below are ignored.
        when (event) {
            StartGenerationEvent -> {
                // Runs on the view model's dispatcher inside viewModelScope, so it is cancelled
                // when the view model is cleared.
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = ReloadImageTask(viewModel, null))
            }
            DismissDialogEvent -> {
                // Keeps enabled and hides the dialog. update reruns the lambda if the state
                // changed concurrently.
                viewModel.mutableUiState.update { ImageStylesState(it.enabled, isShowingDialog = false) }
            }
            ShowErrorEvent -> {
                // A generic error is shown only when app settings could not be opened.
                if (viewModel.intentNavigator.openAppSettings().not()) {
                    viewModel.baseInteractor.showError(viewModel.resources.getString(R.string.something_went_wrong))
                }
            }
            ShowLoadingEvent -> {
                viewModel.mutableUiState.update { ImageStylesState(it.enabled, isShowingDialog = true) }
            }
            is ImageStylesRoute -> {
                viewModel.viewModelScope.launch(
                    viewModel.dispatcher,
                    block = LoadBitmapFromUriTask(viewModel, event.uri, null)
                )
            }
            else -> {}
        }
    }
}
