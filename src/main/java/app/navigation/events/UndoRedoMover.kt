/*
 * Moves one drawn path between the undo and redo lists of DrawingController. Direction 0 undoes:
 * with undo [a, b] and redo [], it leaves undo [a] and redo [b]. Any other value does the reverse.
 * An empty source list changes nothing and skips the flag update.
 */
package app.navigation.events

import bitmap.DrawingController

class UndoRedoMover(
    private val mDrawingController: DrawingController,
    private val direction: Int
) : (() -> Unit) {

    override fun invoke() {
        move()
    }

    private fun move() {

        when (direction) {
            0 -> {
                val undoList = mDrawingController.undoPaths
                if (undoList.isNotEmpty()) {
                    val pathPaint = undoList.last()
                    mDrawingController.redoPaths.add(pathPaint)
                    undoList.remove(pathPaint)
                    mDrawingController.updateUndoRedoFlags()
                }
            }

            else -> {
                val redoList = mDrawingController.redoPaths
                if (redoList.isNotEmpty()) {
                    val pathPaint = redoList.last()
                    mDrawingController.undoPaths.add(pathPaint)
                    redoList.remove(pathPaint)
                    mDrawingController.updateUndoRedoFlags()
                }
            }
        }
    }
}
