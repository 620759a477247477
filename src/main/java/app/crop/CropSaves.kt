package app.crop

import androidx.compose.ui.graphics.asImageBitmap
import com.lanvivan.artiflow.features.crop.presentation.viewmodel.CropViewModel
import kotlinx.coroutines.flow.update

/**
 * The image the crop screen shows is the picked (phone) image; it is (re)read whenever one of the two
 * bitmap savers changes, so a new pick or a finished crop both refresh it.
 */
fun collectBitmapSaves(viewModel: CropViewModel) {
    collectPhoneSaves(viewModel)
}

fun collectPhoneSaves(viewModel: CropViewModel) {
    val source = viewModel.phoneBitmapSaver.bitmap ?: viewModel.cropBitmapSaver.bitmap
    viewModel.mutableUiState.update { it.copy(imageBitmap = source?.asImageBitmap()) }
}
