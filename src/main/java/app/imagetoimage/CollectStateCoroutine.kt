/*
 * Mirrors the selected style from the view model's styles-and-prompt state into its state flow for
 * as long as the collecting coroutine runs.
 */
package app.imagetoimage

import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class CollectStateCoroutine(
    private val viewModel: ImageToImageStylesViewModel
) {
    suspend operator fun invoke() {
        // distinctUntilChanged drops updates where only other fields changed, so prompt edits
        // alone emit nothing, and collectLatest abandons a pending emit when another style
        // arrives.
        viewModel.stylesAndPromptState
            .map { it.selectedStyle }
            .distinctUntilChanged()
            .collectLatest {
                viewModel.state.emit(it)
            }
    }
}
