package app.di.hilt

import app.images.ImagesInteractor
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the images-dialog interactor of a view model, bound to that view model's scope
 * (what Hilt's @AssistedFactory would generate). The view-model factory implements it.
 */
fun interface ImagesDialogInteractorFactory {
    fun create(scope: CoroutineScope): ImagesInteractor
}
