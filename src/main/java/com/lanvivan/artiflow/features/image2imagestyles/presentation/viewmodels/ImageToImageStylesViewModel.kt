/*
 * Runs the image-to-image styles screen. Its starting picture is taken from the crop saver first,
 * then from the phone saver, and otherwise it is an empty placeholder. Four collector objects are
 * given the view model and write into history, request and state, while the styles-and-prompt
 * interactor receives the images-dialog interactor. A second init block keeps the generate panel
 * loading until a picture exists. generate runs the interactor's checks and then showImagesDialog,
 * which picks the same crop-then-phone bitmap and hands an UpscaleImageJob to showAdIfNeeded as
 * the success action.
 */
package com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import app.image.model.ImageStyleModel
import android.util.Log
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.di.IoDispatcher
import app.bitmap.BitmapEditor
import app.di.hilt.BaseInteractorFactory
import app.di.hilt.ImagesDialogInteractorFactory
import app.di.hilt.StylesAndPromptInteractorFactory
import app.image.model.AspectRatio
import app.imagetoimage.CollectHistoryCoroutine
import app.imagetoimage.CollectRequestCoroutine
import app.imagetoimage.CollectStateCoroutine
import app.imagetoimage.CollectStylesCoroutine
import app.imagetoimage.ImageToImageStylesState
import app.placeholder.EmptyImage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import imagegeneration.ImageGenerationController
import settings.IntentNavigator
import upscale.UpscaleImageJob

@HiltViewModel
class ImageToImageStylesViewModel @Inject constructor(
    @Named("phone_bitmap_saver") private val phoneBitmapSaver: BitmapEditor,
    @Named("crop_bitmap_saver") val cropBitmapSaver: BitmapEditor,
    @Named("IoDispatcher") val ioDispatcher: CoroutineDispatcher,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val resources: Resources,
    val navigationHelper: ImageGenerationController,
    imagesDialogInteractorFactory: ImagesDialogInteractorFactory,
    baseInteractorFactory: BaseInteractorFactory,
    stylesAndPromptInteractorFactory: StylesAndPromptInteractorFactory,
    private val intentNavigator: IntentNavigator,
) : ViewModel() {
    val events = Channel<Any>()

    /** The picture to send (crop saver), the prompt and the chosen style, as the collectors last saw them. */
    val history = MutableStateFlow<Bitmap?>(null)
    val request = MutableStateFlow("")
    val state = MutableStateFlow<ImageStyleModel?>(null)

    val imagesDialogInteractor =
        imagesDialogInteractorFactory.create(viewModelScope)

    private val baseInteractor = baseInteractorFactory.create(viewModelScope)

    /**
     * Must be declared after imagesDialogInteractor, because property initializers run in order
     * and it receives that instance at creation.
     */
    val stylesAndPromptInteractor =
        stylesAndPromptInteractorFactory.create(viewModelScope, imagesDialog = imagesDialogInteractor)

    val stylesAndPromptState = stylesAndPromptInteractor.state

    val imagesDialogFlow = imagesDialogInteractor.dialogState
    val baseInteractorFlow = baseInteractor.uiState
    val promptEventsFlow = stylesAndPromptInteractor.eventFlow

    /**
     * Read once at construction, so a bitmap that a saver gets later does not change this value.
     */
    private val initialState = ImageToImageStylesState(
        imageBitmap = cropBitmapSaver.bitmap?.asImageBitmap()
            ?: phoneBitmapSaver.bitmap?.asImageBitmap()
            ?: EmptyImage
    )

    private val mutableUiState = MutableStateFlow(initialState)
    val uiState = mutableUiState.asStateFlow()

    init {
        Log.d("test", ": init ImageToImageStylesViewModel ${hashCode()}")
        viewModelScope.launch(
            dispatcher,
            CoroutineStart.DEFAULT,
        ) { CollectHistoryCoroutine(this@ImageToImageStylesViewModel)() }

        // Called synchronously in the constructor, between the coroutine launches, so the panel is
        // already loading before any collector runs.
        stylesAndPromptInteractor.setLoading(true)

        viewModelScope.launch(
            ioDispatcher,
            CoroutineStart.DEFAULT,
        ) { CollectRequestCoroutine(this@ImageToImageStylesViewModel)() }

        viewModelScope.launch(
            ioDispatcher,
            CoroutineStart.DEFAULT,
        ) { CollectStateCoroutine(this@ImageToImageStylesViewModel)() }

        viewModelScope.launch(
            dispatcher,
            CoroutineStart.DEFAULT,
        ) { CollectStylesCoroutine(this@ImageToImageStylesViewModel)() }
    }

    /**
     * Init blocks run in declaration order, so this one runs after the first block has called
     * setLoading(true).
     */
    init {
        // The generate button waits for a picture: the panel stays loading while there is none.
        viewModelScope.launch(dispatcher) {
            // First the loading flag set above must have landed, so it can't override this one.
            stylesAndPromptState.first { !it.isAllowedToSendRequest }
            // Loading stays on only while history is null and the phone saver has no bitmap. For
            // example, history null with a phone bitmap present gives false and turns loading off.
            history.collect { stylesAndPromptInteractor.setLoading(it == null && phoneBitmapSaver.bitmap == null) }
        }
    }

    /** The panel's generate button: prompt checks, then (after the ad, if any) the request. */
    fun generate(activity: Activity) {
        // The lambda runs only if the interactor lets generation go ahead. It always asks for a
        // square picture on the "image_to_image" path.
        stylesAndPromptInteractor.generate { showImagesDialog(activity, "image_to_image", AspectRatio.SQUARE) }
    }

    fun showImagesDialog(activity: Activity, path: String, aspectRatio: AspectRatio) {
        // If neither saver has a bitmap, the call returns and nothing is shown. The crop bitmap
        // wins over the phone bitmap, the same order used for initialState.
        val image = cropBitmapSaver.bitmap ?: phoneBitmapSaver.bitmap ?: return
        // The job is built now with the image picked above, so the ad callback works on that
        // bitmap even if a saver changes afterwards.
        stylesAndPromptInteractor.showAdIfNeeded(
            activity,
            onSuccess = UpscaleImageJob(this, path, image, aspectRatio)
        )

    }
}
