/*
 * Composable lambda object whose invoke takes two untyped arguments and casts them as its kind
 * requires. Both kinds clip to the same imageCorner radius and reuse the placeholder of the given
 * MessengerUiState, so grid cells share one look before and after loading.
 */
package app.grid.draw

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.common.MessengerUiState
import app.image.model.ImageInfoPresentationModel

// Kind 0 draws a placeholder grid cell; kind 1 draws an image, or a placeholder with a progress indicator while it is upscaled.
class ImageItemContent(private val imageSource: MessengerUiState, private val kind: Int) {
    @Composable
    operator fun invoke(first: Any, second: Any) {
        // Kind 0 ignores both arguments and takes its size from cellSize instead of a caller
        // modifier.
        when (kind) {
            0 -> {
                kotlin.jvm.internal.q.e(
                    androidx.compose.foundation.layout.a_2.g(Modifier, sk.b_2.k0().cellSize)
                        .clip(RoundedCornerShape(sk.b_2.e0().imageCorner)),
                    imageSource.placeholder
                )
            }
            else -> {
                val modifier = first as Modifier
                val imageInfo = second as ImageInfoPresentationModel
                // While upscaling, the caller's modifier is extended with c_2.c, and the Box
                // stacks the placeholder, filled to the box's size, under a progress indicator of
                // progressSize aligned by x0.b_2.f.
                if (imageInfo.isUpscaling) {
                    Box(
                        modifier = modifier.then(androidx.compose.foundation.layout.c_2.c)
                            .clip(RoundedCornerShape(sk.b_2.e0().imageCorner)),
                        contentAlignment = x0.b_2.f
                    ) {
                        kotlin.jvm.internal.q.e(Modifier.matchParentSize(), imageSource.placeholder)
                        kotlin.jvm.internal.q.v(size = sk.b_2.l0().progressSize)
                    }
                } else {
                    // Otherwise the image is loaded from the item's uri with the caller's modifier
                    // clipped to the corner radius; the placeholder is not drawn in this branch.
                    val uri: Uri = imageInfo.uri
                    kotlin.jvm.internal.q.f(
                        uri,
                        modifier.clip(RoundedCornerShape(sk.b_2.e0().imageCorner)),
                        q1.l_2.b
                    )
                }
            }
        }
    }
}
