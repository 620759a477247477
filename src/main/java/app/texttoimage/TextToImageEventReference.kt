/*
 * A callable reference of arity one bound to a TextToImageViewModel. Its kind picks both the
 * reported method name and signature and the event path that runs on invoke.
 */
package app.texttoimage

import app.images.ImagesDialogEvent
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import dialog.DialogCallbackAdapter
import kotlin.jvm.internal.FunctionReference
import prompt.StylesAndPromptEvent

class TextToImageEventReference(
    model: TextToImageViewModel,
    private val kind: Int,
) : FunctionReference(
    1,
    model,
    TextToImageViewModel::class.java,
    when (kind) {
        1 -> "obtainStylesAndPromptEvent"
        2 -> "obtainImagesDialogEvent"
        else -> "obtainEvent"
    },
    when (kind) {
        1 -> "obtainStylesAndPromptEvent\$presentation_release(Lcom/lanvivan/artiflow/shared/imagecommons/presentation/interactor/StylesAndPromptEvent;)V"
        2 -> "obtainImagesDialogEvent\$presentation_release(Lcom/lanvivan/artiflowshared/imagesdialog/presentation/interactor/ImagesDialogEvent;)V"
        else -> "obtainEvent(Lcom/lanvivan/artiflow/features/text2image/presentation/ui/route/TextToImageEvent;)V"
    },
    0,
), (Any?) -> Unit {
    // Kind 0 casts the argument to TextToImageEvent for obtainEvent, and kind 1 sends a
    // StylesAndPromptEvent to the styles-and-prompt interactor. Any other kind sends an
    // ImagesDialogEvent to the images dialog interactor, and an argument of the wrong type throws
    // ClassCastException.
    override fun invoke(p1: Any?) {
        // The bound receiver is the model passed to the constructor.
        val viewModel = receiver as TextToImageViewModel
        when (kind) {
            0 -> {
                val event: TextToImageEvent = p1 as TextToImageEvent
                viewModel.obtainEvent(event)
            }
            1 -> {
                val event: StylesAndPromptEvent = p1 as StylesAndPromptEvent
                viewModel.stylesAndPromptInteractor.onEvent(event)
            }
            else -> {
                val event: ImagesDialogEvent = p1 as ImagesDialogEvent
                viewModel.imagesDialogInteractor.onEvent(event, DialogCallbackAdapter(viewModel, 15))
            }
        }
    }
}
