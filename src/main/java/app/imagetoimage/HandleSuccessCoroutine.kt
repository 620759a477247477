package app.imagetoimage

import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel

class HandleSuccessCoroutine(
    private val viewModel: ImageToImageStylesViewModel
) {
    /** The finished batch [id]: loading ends and the images dialog opens on it. */
    suspend operator fun invoke(id: Long) {
        val interactor = viewModel.stylesAndPromptInteractor
        val dialog = viewModel.imagesDialogInteractor
        if (dialog.dialogState.value.isLoading) dialog.setLoading(false)
        interactor.setLoading(false)
        dialog.setDialog(null)
        dialog.setSelectedId(id)
    }
}
