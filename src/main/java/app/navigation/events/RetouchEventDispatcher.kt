package app.navigation.events

import androidx.lifecycle.viewModelScope
import app.retouch.CollectImageSourceJob
import app.retouch.EmitGoToCropScreenJob
import app.retouch.EmitGoToImageToImageStylesScreenJob
import app.retouch.SetFlagAction
import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RetouchEventDispatcher(
    private val viewModel: RetouchViewModel
) : ((RetouchEvent) -> Unit) {

    override fun invoke(event: RetouchEvent) {

        // GoBack is handled directly on the calling thread, before any coroutine is launched.
        if (event == GoBack)
            viewModel.goBack()
        else {
            // Launched jobs use this dispatcher, except image-source collection, which runs on
            // mainDispatcher.
            val scope = viewModel.dispatcher

            when (event) {
                GoToCropScreen -> viewModel.viewModelScope.launch(scope, block = EmitGoToCropScreenJob(viewModel))
                is RetouchImages -> {

                    // Both bitmaps are saved synchronously, before the navigation job is launched.
                    viewModel.retouchBitmapSaver.save(event.retouchImage)
                    viewModel.retouchApiBitmapSaver.save(event.retouchApiImage)
                    viewModel.viewModelScope.launch(scope, block = EmitGoToImageToImageStylesScreenJob(viewModel))
                }
                GoToImageToImageStylesScreen -> viewModel.viewModelScope.launch(scope, block = EmitGoToImageToImageStylesScreenJob(viewModel))
                is RetouchImageEvent -> viewModel.viewModelScope.launch(
                    viewModel.mainDispatcher,
                    block = CollectImageSourceJob(
                        viewModel,
                        event.imageType,
                        event.target
                    ))
                is ItemsEvent -> {
                    // The same list becomes both the state value and images.
                    viewModel.retouchBoxRepository.apply {
                        state.value = event.items
                        images = event.items
                    }
                }
                is ScaleEvent ->  {
                    // update applies the change atomically and retries if the state changed
                    // concurrently.
                    viewModel._uiState.update {
                       it.copy(sliderPosition = event.scale)
                    }
                }
                is EnabledEvent -> viewModel.viewModelScope.launch(scope, block = SetFlagAction(viewModel, event.enabled))
            }
        }
    }
}
