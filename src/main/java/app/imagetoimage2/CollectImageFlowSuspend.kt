/*
 * Wraps the view model's baseInteractorFlow in MappedFlow, adapts it, then collects it with an
 * ImageFlowAction bound to this view model.
 */
package app.imagetoimage2

import app.flows.MappedFlow
import app.shared.adaptFlow
import app.shared.collectFlow
import com.lanvivan.artiflow.features.image2image.presentation.viewmodels.ImageToImageViewModel

/**
 * Collects the flow derived from [ImageToImageViewModel.baseInteractorFlow] with [ImageFlowAction].
 */
suspend fun ImageToImageViewModel.collectImageFlowSuspend() {
    val imageFlow = adaptFlow(MappedFlow(baseInteractorFlow, 3))
    // This function returns only after collectFlow returns.
    collectFlow(imageFlow, ImageFlowAction(this, null))
}
