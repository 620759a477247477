/*
 * Holds the drawing state shared by the touch handler and the renderers: stroke lists, brush
 * settings, canvas size and undo/redo flags. All of it is Compose snapshot state, so UI that reads
 * it recomposes on change. renderToBitmap rasterises the current strokes onto a black background
 * or a stretched background bitmap. The path channel is a rendezvous channel exposed as a flow, so
 * each sent pair goes to one collector and the sender suspends until the pair is taken.
 */
package bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class DrawingController(strokeWidth: Float, strokeColor: Long) {
    @JvmField val redoPaths = SnapshotStateList<PathWrapper>()
    @JvmField val undoPaths = SnapshotStateList<PathWrapper>()
    /**
     * Same list instance as undoPaths, not a copy, so every stroke that can still be undone is
     * drawn.
     */
    @JvmField val visiblePaths = undoPaths

    val pathChannel = Channel<Pair<Bitmap, Bitmap>>()
    val pathFlow = pathChannel.receiveAsFlow()

    val strokeWidth = mutableFloatStateOf(strokeWidth)
    /**
     * The Long is read as Compose's packed Color value, not as an ARGB int.
     */
    val strokeColor = mutableStateOf(Color(strokeColor.toULong()))
    @JvmField val backgroundImage = mutableStateOf<Bitmap?>(null)
    val canvasSize = mutableStateOf(IntSize.Zero)

    @JvmField val canRedo = mutableStateOf(false)
    @JvmField val canUndo = mutableStateOf(false)
    val isDrawing = mutableStateOf(false)

    /**
     * Requires canvasSize to be non-zero, because createBitmap rejects a zero width or height.
     * Every path must also have at least one offset, since first() is read.
     */
    fun renderToBitmap(background: Bitmap?): Bitmap {
        val width = getCanvasSize().width // Using size from Canvas
        val height = getCanvasSize().height
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        if (background == null) {
            // Paint black background
            canvas.drawColor(Color.Black.toArgb())
        } else {
            // Stretches the whole background over the canvas; for example, a 500x500 image is
            // scaled unevenly to fill a 1000x800 canvas.
            canvas.drawBitmap(
                background.copy(Bitmap.Config.ARGB_8888, true),
                Rect(0, 0, background.width, background.height),
                Rect(0, 0, width, height),
                null
            )
        }

        val paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        for (pathWrapper in visiblePaths) {
            // White strokes when there is no background
            paint.color = if (background != null) pathWrapper.strokeColor.toArgb() else Color.White.toArgb()
            paint.strokeWidth = pathWrapper.strokeWidth

            val androidPath = Path().apply {
                val s = pathWrapper.offsets
                moveTo(
                    s.first().x,
                    s.first().y
                )

                for ((x, y) in s) {
                    lineTo(x, y)
                }
            }

            canvas.drawPath(androidPath, paint)
        }

        return output
    }

    fun getCanvasSize(): IntSize {
        return canvasSize.value
    }

    fun updateUndoRedoFlags() {
        canRedo.value = redoPaths.isEmpty().not()
        canUndo.value = undoPaths.isEmpty().not()
    }
}
