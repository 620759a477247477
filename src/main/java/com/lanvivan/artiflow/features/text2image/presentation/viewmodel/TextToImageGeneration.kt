package com.lanvivan.artiflow.features.text2image.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.image.domain.RequestType
import app.image.model.BratevioIntermediateImagePresentationModel
import app.image.model.ImageStyleModel
import app.texttoimage2.SendTextToImageRequest
import imagegeneration.ImageGenerationController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import prompt.StylesAndPromptViewModel

/*
 * What TextToImageViewModel asks of the generation controller and the prompt panel.
 */

/** True while a text-to-image request of the coordinator is running. */
val ImageGenerationController.isGenerating: Flow<Boolean>
    get() = imageGenerationRepository.imageFetchStore
        .map { jobs -> jobs.any { it.requestType == RequestType.TEXT_TO_IMAGE } }
        .distinctUntilChanged()

/**
 * Live previews arrive through the request's progress callback (TextToImageLambda), so this only
 * starts the dialog without a preview.
 */
val ImageGenerationController.results: Flow<BratevioIntermediateImagePresentationModel?>
    get() = flowOf(null)

/**
 * The controller keeps no text-to-image result of its own ([results] is always null), so there is
 * nothing to reset; the stored requests are resumed by the start-up work (ModelRefreshCoroutine).
 */
suspend fun ImageGenerationController.reset() {
}

/** The styles are the fixed [ImageStyleModel] entries; loading starts the panel with none chosen and hidden. */
fun StylesAndPromptViewModel.loadStyles() {
    setSelectedStyle(null)
    setStylesVisible(false)
}

/** The panel keeps no colour; a chosen colour is only logged. */
fun StylesAndPromptViewModel.selectColor(color: Long) {
    Log.d("StylesAndPromptViewModel", "selectColor: $color")
}

/**
 * Sends a text-to-image request with [prompt] and [style] (SendTextToImageRequest: progress goes to
 * the images dialog, the finished batch opens in it, errors become messages).
 */
fun TextToImageViewModel.sendTextToImage(prompt: String, style: ImageStyleModel?) {
    viewModelScope.launch(Dispatchers.IO) {
        SendTextToImageRequest(prompt = prompt, modelId = "", stylesType = style)
    }
}
