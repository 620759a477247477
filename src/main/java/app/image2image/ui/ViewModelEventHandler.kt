/*
 * Function reference to the view model's obtainEvent that routes each screen event by type.
 * Generation and image-Uri events launch suspend work in viewModelScope on the model's dispatcher.
 * The two dialog events set isShowingDialog in mutableUiState to false or true. The error event
 * tries to open app settings and shows a toast only if that returns false. Any other event is
 * ignored.
 */
package app.image2image.ui

import androidx.lifecycle.viewModelScope
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.image2image.presentation.viewmodels.ImageToImageViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.imagetoimage2.loadBitmapFromUriSuspend
import app.imagetoimage2.reloadImage

class ViewModelEventHandler(model: ImageToImageViewModel) :
    FunctionReferenceImpl(
        1,
        model,
        ImageToImageViewModel::class.java,
        "obtainEvent",
        "obtainEvent(Lcom/lanvivan/artiflow/features/image2image/presentation/ui/route/ImageToImageEvent;)V",
        0
    ),
    (ImageStylesScreenRoute) -> Any? {

    override fun invoke(event: ImageStylesScreenRoute) {
        // receiver is the model given to the constructor.
        val viewModel = receiver as ImageToImageViewModel
        when (event) {
            StartGenerationEvent -> {
                // launch does not wait, so invoke returns before reloadImage has run or finished.
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = { viewModel.reloadImage() })
            }
            DismissDialogEvent -> {
                // Keeps the other fields and hides the dialog. update reruns the lambda if the state
                // changed concurrently.
                viewModel.mutableUiState.update { it.copy(isShowingDialog = false) }
            }
            ShowErrorEvent -> {
                // The generic error toast appears only when openAppSettings returns false.
                if (viewModel.intentNavigator.openAppSettings().not()) {
                    viewModel.baseInteractor.showToast(viewModel.resources.getString(R.string.something_went_wrong))
                }
            }
            ShowLoadingEvent -> {
                viewModel.mutableUiState.update { it.copy(isShowingDialog = true) }
            }
            is ImageStylesRoute -> {
                // The launched block captures event.uri, and the bitmap is loaded off the calling
                // path on the model's dispatcher.
                viewModel.viewModelScope.launch(
                    viewModel.dispatcher,
                    block = { viewModel.loadBitmapFromUriSuspend(event.uri) }
                )
            }
            else -> {}
        }
    }
}
