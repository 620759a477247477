/*
 * Turns each retouch screen event into an action on RetouchViewModel. Going back runs directly;
 * navigation, image collection and flag changes start coroutines in viewModelScope; items and
 * slider scale are written straight into state. Every launched job belongs to the view model's
 * scope, so cancelling that scope stops it.
 */
package app.navigation.events

import androidx.lifecycle.viewModelScope
import app.retouch.CollectImageSourceJob
import app.retouch.emitGoToCropScreenEventJob
import app.retouch.emitGoToImageToImageStylesScreenEventJob
import app.bitmap.save
import kotlinx.coroutines.CoroutineScope
import app.retouch.SetFlagAction
import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RetouchEventDispatcher(
    private val viewModel: RetouchViewModel
) : ((RetouchEvent) -> Unit) {

    override fun invoke(event: RetouchEvent) {

        // Back is checked by equality before any other case and needs no coroutine.
        if (event == GoBack.INSTANCE)
            viewModel.goBack()
        else {
            // Context for most launched jobs; image collection runs on mainDispatcher instead.
            val scope = viewModel.dispatcher

            when (event) {
                GoToCropScreen.INSTANCE -> viewModel.viewModelScope.launch(scope) { emitGoToCropScreenEventJob(viewModel) }
                is RetouchImages -> {

                    // Both save calls are made before the navigation job is launched.
                    viewModel.retouchBitmapSaver.save(event.retouchImage)
                    viewModel.retouchApiBitmapSaver.save(event.retouchApiImage)
                    viewModel.viewModelScope.launch(scope) { emitGoToImageToImageStylesScreenEventJob(viewModel) }
                }
                GoToImageToImageStylesScreen.INSTANCE -> viewModel.viewModelScope.launch(scope) { emitGoToImageToImageStylesScreenEventJob(viewModel) }
                is RetouchImageEvent -> viewModel.viewModelScope.launch(
                    viewModel.mainDispatcher,
                    block = CollectImageSourceJob(
                        viewModel,
                        event.imageType,
                        event.target
                    ))
                is ItemsEvent -> {
                    // Writes the same list to both state.value and images, so the two hold the
                    // same items.
                    viewModel.retouchBoxRepository.apply {
                        state.value = event.items
                        images = event.items
                    }
                }
                is ScaleEvent ->  {
                    // update applies the copy atomically, so a concurrent change to other fields
                    // is not lost.
                    viewModel.state.update {
                       it.copy(sliderPosition = event.scale)
                    }
                }
                is EnabledEvent -> viewModel.viewModelScope.launch(scope, block = SetFlagAction(viewModel, event.enabled, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
