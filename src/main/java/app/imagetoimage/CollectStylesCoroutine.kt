package app.imagetoimage

import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.loadStyles
import prompt.GeneralButtonType
import prompt.GenerationMode

class CollectStylesCoroutine(
    private val viewModel: ImageToImageStylesViewModel
) {
    /** Loads the styles into the panel, which opens on the styles grid (a photo is already there). */
    suspend operator fun invoke() {
        viewModel.stylesAndPromptInteractor.loadStyles()
        viewModel.stylesAndPromptInteractor.setStylesAndPromptType(GenerationMode.STYLES)
        viewModel.stylesAndPromptInteractor.setStylesVisible(true)
        viewModel.stylesAndPromptInteractor.setGeneralButtonType(GeneralButtonType.GENERATE)
    }
}
