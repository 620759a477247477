/*
 * Routes each crop event to the view model, launching the handler as a coroutine in its scope so
 * invoke returns at once.
 */
package app.crop.events

import androidx.lifecycle.viewModelScope
import com.lanvivan.artiflow.features.crop.presentation.viewmodel.CropViewModel
import kotlinx.coroutines.launch

class CropEventDispatcher(
    private val receiver: CropViewModel
) : (CropEvent) -> Unit {

    override fun invoke(event: CropEvent) {
        when (event) {
            GoBack.INSTANCE -> {
                // Going back runs on the receiver's dispatcher, while saving uses the scope's own
                // context.
                receiver.viewModelScope.launch(receiver.dispatcher) {
                    receiver.goBack()
                }
            }

            is SaveImage -> {
                receiver.viewModelScope.launch {
                    receiver.saveImage(event.bitmap)
                }

            }
        }
    }
}
