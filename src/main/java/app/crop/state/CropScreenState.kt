package app.crop.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** Screen-side crop state: [imageSelected] turns true when the cropper should crop the image now. */
class CropScreenState(
    @JvmField val imageSelected: MutableState<Boolean> = mutableStateOf(false),
)

@Composable
fun rememberCropScreenState(): CropScreenState = remember { CropScreenState() }
