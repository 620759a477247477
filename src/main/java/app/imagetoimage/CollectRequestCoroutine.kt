/*
 * Mirrors the prompt text from the view model's styles-and-prompt state into its request flow for
 * as long as the collecting coroutine runs.
 */
package app.imagetoimage

import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class CollectRequestCoroutine(
    private val viewModel: ImageToImageStylesViewModel
) {
    suspend operator fun invoke() {
        // distinctUntilChanged drops updates where only other fields changed, so a style change
        // alone emits nothing, and collectLatest abandons a pending emit when newer text arrives.
        viewModel.stylesAndPromptState
            .map { it.promptFieldValue.text }
            .distinctUntilChanged()
            .collectLatest {
                viewModel.request.emit(it)
            }
    }
}
