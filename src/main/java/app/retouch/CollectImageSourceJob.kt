package app.retouch

import android.util.Log
import app.feature.FeatureType
import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The job the retouch dispatcher launches on the main dispatcher when the screen asks for an image
 * source for [imageType]: it hands over to [target], the screen's own continuation of the pick.
 */
@Suppress("FunctionName")
fun CollectImageSourceJob(
    viewModel: RetouchViewModel,
    imageType: FeatureType,
    target: Function0<*>,
): suspend CoroutineScope.() -> Unit = {
    Log.d("RetouchViewModel", "image source for $imageType")
    target.invoke()
}
