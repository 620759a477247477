package upscale

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.image.model.AspectRatio
import app.imagetoimage.SendImage2ImageRequestCoroutine
import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel
import kotlinx.coroutines.launch

/**
 * Runs once the ad is over (or there is none): sends [image] with the panel's current prompt and
 * style as an image-to-image request. [path] and [aspectRatio] name the request in the logs.
 */
class UpscaleImageJob(
    private val viewModel: ImageToImageStylesViewModel,
    private val path: String,
    private val image: Bitmap,
    private val aspectRatio: AspectRatio,
) : () -> Unit {
    override fun invoke() {
        android.util.Log.d("ImageToImageStyles", "generate: path=$path ratio=$aspectRatio")
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            SendImage2ImageRequestCoroutine(viewModel, viewModel.request.value, image, viewModel.state.value)()
        }
    }
}
