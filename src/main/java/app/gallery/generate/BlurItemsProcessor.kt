/*
 * Clears the blur on every item flagged as upscaling by animating that item's canvas slot to
 * radius zero; items that are not upscaling are skipped.
 */
package app.gallery.generate

import app.ads2.JsonResponseReader
import app.dispatch.CanvasLayer
import app.image.model.ImageInfoPresentationModel

class BlurItemsProcessor(
    private val items: List<ImageInfoPresentationModel>,
    private val canvasLayer: CanvasLayer,
    private val radiusValue: Int
) {
    suspend fun run() {
        items.forEachIndexed { index, item ->
            if (item.isUpscaling) {
                // A fresh spec is built for each matching item from the same radiusValue.
                val animationSpec = JsonResponseReader
                    .createAnimationSpec(
                        radiusValue
                    )
                canvasLayer.animateBlur(
                    index = index,
                    radius =  0f,
                    animSpec =  animationSpec
                )
            }
        }
    }
}
