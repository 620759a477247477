/*
 * Sends StateFirstEvent into the view model's events, suspending until the send completes.
 */
package app.imagetoimage

import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel

class EmitFirstStateCoroutine(private val viewModel: ImageToImageStylesViewModel) {
    suspend operator fun invoke() {
        viewModel.events.send(StateFirstEvent)
    }
}
