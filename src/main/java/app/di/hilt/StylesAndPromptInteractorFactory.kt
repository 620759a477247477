package app.di.hilt

import app.images.ImagesInteractor
import kotlinx.coroutines.CoroutineScope
import prompt.StylesAndPromptViewModel

/**
 * Builds the styles-and-prompt panel of a view model, bound to that view model's scope and to its
 * images dialog (what Hilt's @AssistedFactory would generate). The view-model factory implements it.
 */
fun interface StylesAndPromptInteractorFactory {
    fun create(scope: CoroutineScope, imagesDialog: ImagesInteractor): StylesAndPromptViewModel
}
