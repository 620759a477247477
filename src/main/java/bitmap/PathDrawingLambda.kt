/*
 * Serves three callbacks chosen by kind: 0 stores the measured canvas size, 1 turns touch events
 * into strokes in undoPaths, and any other value draws visiblePaths into a Compose DrawScope. Each
 * point is added by replacing the last PathWrapper with a copy, so the SnapshotStateList records a
 * change and readers of the list recompose.
 */
package bitmap

import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntSize

class PathDrawingLambda(private val controller: DrawingController, private val kind: Int) :
    (Any) -> Any {
    override operator fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val size = (p1 as IntSize)
                controller.canvasSize.value = size
                Unit
            }

            1 -> {

                val motionEvent = p1 as MotionEvent
                val point = Offset(motionEvent.x, motionEvent.y)
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val strokeWidth = controller.strokeWidth.floatValue
                        controller.undoPaths.add(
                            PathWrapper(
                                mutableListOf(point), strokeWidth,
                                controller.strokeColor.value
                            )
                        )
                        // A new stroke discards the redo history, and both flags stay false until
                        // the gesture ends.
                        controller.redoPaths.clear()
                        controller.canRedo.value = false
                        controller.canUndo.value = false
                        controller.isDrawing.value = true
                    }

                    MotionEvent.ACTION_MOVE -> {}

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // The flags are recomputed from whether each list is empty, and only when
                        // the finger lifts or the gesture is cancelled.
                        controller.updateUndoRedoFlags()
                        controller.isDrawing.value = false
                    }
                }
                // Every action reaches this point, including DOWN, UP and CANCEL, so its point is
                // appended to the newest stroke. If no DOWN came first, undoPaths can be empty and
                // index -1 throws.
                val idx = controller.undoPaths.lastIndex
                controller.undoPaths[idx] =
                    controller.undoPaths[idx].let { it.copy(offsets = it.offsets.toMutableList() + point) }


                // Returned for every event, whatever its action.
                true
            }

            else -> {
                val drawScope = p1 as DrawScope
                // Unlike renderToBitmap, strokes keep their own colour here, whether or not there
                // is a background.
                for (pathWrapper in controller.visiblePaths) {
                    drawScope.drawPath(
                        path = Path().apply {
                            val s = pathWrapper.offsets
                            moveTo(
                                s.first().x,
                                s.first().y
                            )

                            for ((x, y) in s) {
                                lineTo(x, y)
                            }
                        },
                        color = pathWrapper.strokeColor,
                        style = Stroke(
                            width = pathWrapper.strokeWidth,
                            cap = StrokeCap.Round,
                            join = StrokeJoin.Round
                        )
                    )
                }
                Unit
            }
        }

    }

}
