package app.texttoimage2

import app.image.domain.ImageStyle
import app.result.handle
import app.image.model.ImageStyleModel
import app.texttoimage.TextToImageLambda
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel

/**
 * Sends a text-to-image generation request.
 *
 * First hides the loading ad dialog, then dispatches the request via
 * [ImageGenerationCoordinatorImpl.sendTextToImageRequest]. The result is handled by:
 *  - [SelectedIdJob]        – on success.
 *  - [EmitTextToImageEvent] – for an error reason.
 *  - [ShowTextToImageError] – on failure with a message.
 *
 * @param prompt     Text provided by the user.
 * @param modelId    Identifier of the generation model to use.
 * @param stylesType Optional style to apply, or `null`.
 */
suspend fun TextToImageViewModel.SendTextToImageRequest(
    prompt: String,
    modelId: String,
    stylesType: ImageStyleModel?
) {
    // Hidden before the request, so the dialog is gone whichever result handler runs.
    stylesAndPromptInteractor.setLoadingAdDialogVisible(false)
    // ImageStyle.valueOf throws IllegalArgumentException when the model's name matches no
    // ImageStyle constant. A null style passes null.
    val data = repository.imageGenerationRepository.sendTextToImageRequest(
        userPrompt = prompt,
        enhancedPrompt = prompt,
        style    = stylesType?.let { ImageStyle.valueOf(it.name) },
        generateNewImageAboutGenerate = TextToImageLambda(this, 1),
    )
    data.handle(
        onSuccess = { SelectedIdJob(this, null).invoke(it, null) },
        onReason  = { EmitTextToImageEvent(it) },
        onError   = { ShowTextToImageError(msg = it) }
    )
}
