package app.gallery.generate

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.image.model.ImageInfoPresentationModel
import app.imagetoimage2.decodeBitmapFromUri

/**
 * Loads the item's image, blurs it and stores the result at index; index must be within target's
 * size or set throws.
 */
class RenderScriptBlur(
    private val target: MutableList<Bitmap?>,
    private val index: Int,
    private val item: ImageInfoPresentationModel,
    private val context: Context,
    private val density: Density,
    private val radius: Float
) {
    fun run() {
        // Load the input bitmap from the item URI
        var bitmap: Bitmap?
        val uri = item.uri
        var uriValue = uri
        bitmap = decodeBitmapFromUri(context, uriValue)
        // A failed load skips all RenderScript work.
        if (bitmap != null) {
            // Prepare the radius for blur
            var radiusPx =
                radius * 2f
            with(density) {
                // The radius is doubled, then read as dp; radius 10 at density 2 gives 20dp, which
                // is 40px.
                radiusPx = radiusPx.dp.toPx()


                // Hardware bitmaps can't be used here, so copy to a mutable ARGB_8888 bitmap
                val mutableBitmap = if (bitmap.config == Bitmap.Config.HARDWARE)
                    bitmap.copy(Bitmap.Config.ARGB_8888, true)
                else
                    bitmap

                // Initialize RenderScript and Allocations
                val renderScript = RenderScript.create(context)
                val input =
                    Allocation.createFromBitmap(
                        renderScript, mutableBitmap
                    )
                val outputAlloc =
                    Allocation.createTyped(
                        renderScript, input.type
                    )
                // Create the blur script
                val blurScript =
                    ScriptIntrinsicBlur
                        .create(
                            renderScript,
                            Element.U8_4(renderScript)
                        )

                // The blur radius is limited to 25, so split it into passes
                val blurPasses = mutableListOf<Float>()
                var remainingRadius = radiusPx
                // For example 80px gives passes 25, 25, 25 and 5.
                while (remainingRadius > 25f) {
                    blurPasses.add(25f)
                    remainingRadius -= 25f
                }
                // A zero or negative radius adds no pass, so the bitmap is stored unblurred.
                if (remainingRadius > 0f) {
                    blurPasses.add(remainingRadius)
                }

                // Apply each blur pass using the output allocation
                for (blurRadius in blurPasses) {
                    // Each pass reads the input allocation, which holds the previous pass's result.
                    blurScript.setRadius(blurRadius)
                    blurScript.setInput(input)
                    blurScript.forEach(outputAlloc)
                    // Copy the blurred output into the bitmap
                    outputAlloc.copyTo(mutableBitmap)
                    input.copyFrom(mutableBitmap)
                }

                // Cleanup RenderScript
                renderScript.destroy()

                // Store the blurred bitmap in the list
                target[index] = mutableBitmap
            }
        } else {
            // Stores null so an earlier bitmap in this slot is not kept.
            target[index] = null
        }
    }
}
