/*
 * Tests that drive DrawingController, cropBitmap, CropViewModel and RetouchViewModel directly,
 * with no activity. The view models get Dispatchers.IO, EmptyFactory buses and BitmapEditor
 * holders. Results are read back from those holders, from uiState and from the event flows. The
 * view models collect on IO, so a test cannot know when a collector has subscribed. Instead it
 * starts an async reader, keeps sending to the bus until the reader completes, and bounds the wait
 * with withTimeout.
 */
package history

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.bitmap.BitmapEditor
import app.crop.ImageSelectedEvent
import app.crop.OpenCropEvent
import app.crop.cropBitmap
import app.crop.events.CropEventDispatcher
import app.crop.events.SaveImage
import app.navigation.events.RetouchEventDispatcher
import app.navigation.events.RetouchImages
import app.navigation.events.ScaleEvent
import app.navigation.events.UndoRedoMover
import app.retouch.GoToImageToImageStylesScreenEvent
import app.retouch.OnSaveEvent
import stubs.EmptyFactory
import bitmap.DrawingController
import bitmap.PathDrawingLambda
import com.lanvivan.artiflow.features.crop.presentation.viewmodel.CropViewModel
import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import imagelist.ImageListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Drawing controller, crop and retouch view models at run time (no UI). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RetouchCropTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Every pixel is red, so any crop or saved copy has a known colour and only its size needs
     * checking.
     */
    private fun bitmap(w: Int, h: Int) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    private fun touch(controller: DrawingController, action: Int, x: Float, y: Float) {
        // PathDrawingLambda with 1 is invoked with a MotionEvent; down time, event time and meta
        // state are all 0.
        PathDrawingLambda(controller, 1).invoke(MotionEvent.obtain(0L, 0L, action, x, y, 0))
    }

    @Test
    fun drawingControllerDrawsUndoesAndRenders() {
        // Stroke width 10 and the colour as the packed Compose colour value, turned into a Long.
        val controller = DrawingController(10f, androidx.compose.ui.graphics.Color.Red.value.toLong())
        // With 0 it takes the canvas size, 40x20, which the rendered mask below must match.
        PathDrawingLambda(controller, 0).invoke(IntSize(40, 20))
        touch(controller, MotionEvent.ACTION_DOWN, 1f, 1f)
        touch(controller, MotionEvent.ACTION_MOVE, 20f, 10f)
        touch(controller, MotionEvent.ACTION_UP, 30f, 10f)
        // Down, move and up complete exactly one path.
        assertEquals(1, controller.undoPaths.size)
        assertTrue(controller.canUndo.value)

        // With 0 the mover empties the undo list and enables redo; with 1 it brings the path back.
        UndoRedoMover(controller, 0).invoke()
        assertEquals(0, controller.undoPaths.size)
        assertTrue(controller.canRedo.value)
        UndoRedoMover(controller, 1).invoke()
        assertEquals(1, controller.undoPaths.size)

        val mask = controller.renderToBitmap(null)
        assertEquals(40, mask.width)
        assertEquals(20, mask.height)
    }

    @Test
    fun cropCutsTheFramedPart() {
        // The rect is in fractions of the bitmap: width (0.6 − 0.1) × 100 = 50, height (1 − 0.2) ×
        // 50 = 40.
        val out = cropBitmap(bitmap(100, 50), Rect(0.1f, 0.2f, 0.6f, 1f))
        assertEquals(50, out.width)
        assertEquals(40, out.height)
    }

    @Test
    fun cropViewModelCropsOnTopBarEventAndSaves() = runBlocking {
        val topBar = EmptyFactory()
        val cropSaver = BitmapEditor(context)
        val phoneSaver = BitmapEditor(context)
        // Only phoneSaver holds a bitmap (8x8) when the view model is built; uiState shows it, and
        // cropSaver stays empty until the save.
        phoneSaver.setBitmap(bitmap(8, 8))
        val vm = CropViewModel(Dispatchers.IO, topBar, SavedStateHandle(), cropSaver, phoneSaver)

        val image = withTimeout(5_000) { vm.uiState.first { it.imageBitmap != null } }
        assertEquals(8, image.imageBitmap!!.width)

        // The collector subscribes on the IO dispatcher; send until it answers.
        val selected = withTimeout(5_000) {
            // The reader is started before any send, so the flow is already being read when the
            // loop begins.
            val answer = async { vm.eventsFlow.first() }
            while (!answer.isCompleted) { topBar.send(Unit); delay(50) }
            answer.await()
        }
        assertEquals(ImageSelectedEvent, selected)

        // A 4x2 bitmap goes in through the dispatcher and should end up in cropSaver (checked at
        // the end).
        CropEventDispatcher(vm).invoke(SaveImage(bitmap(4, 2)))
        val closed = withTimeout(5_000) {
            // The reader runs on IO, which leaves the runBlocking thread free to drain the main
            // looper every 20 ms until OpenCropEvent arrives.
            val answer = async(Dispatchers.IO) { vm.eventsFlow.first { it == OpenCropEvent } }
            while (!answer.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); delay(20) }
            answer.await()
        }
        assertEquals(OpenCropEvent, closed)
        assertEquals(4, cropSaver.bitmap!!.width)
    }

    @Test
    fun retouchViewModelShowsCropSavesAndNavigates() = runBlocking {
        val retouchBus = EmptyFactory()
        // savers[3] supplies the image that uiState shows; savers[1] and savers[2] receive what
        // the retouch saves.
        val savers = List(4) { BitmapEditor(context) }
        val vm = RetouchViewModel(
            Dispatchers.IO, Dispatchers.IO, retouchBus, EmptyFactory(), EmptyFactory(), EmptyFactory(),
            savers[0], savers[1], savers[2], savers[3], ImageListState(),
        )
        // The bitmap is set after the view model is built, and uiState still picks it up within
        // the timeout.
        savers[3].setBitmap(bitmap(6, 3))
        val state = withTimeout(5_000) { vm.uiState.first { it.imageBitmap != null } }
        assertEquals(6, state.imageBitmap!!.width)

        val save = withTimeout(5_000) {
            val answer = async { vm.eventFlow.first() }
            while (!answer.isCompleted) { retouchBus.send(Unit); delay(50) }
            answer.await()
        }
        assertEquals(OnSaveEvent.INSTANCE, save)

        val dispatcher = RetouchEventDispatcher(vm)
        // The slider position is checked right after the dispatch, so ScaleEvent must update
        // uiState synchronously.
        dispatcher(ScaleEvent(40f))
        assertEquals(40f, vm.uiState.value.sliderPosition)
        // The 3x3 bitmap is expected in savers[2] (width 3); savers[1] only has to hold something.
        dispatcher(RetouchImages(bitmap(2, 2), bitmap(3, 3)))
        val next = withTimeout(5_000) { vm.eventFlow.first { it != OnSaveEvent.INSTANCE } } // a late top-bar send may still bring an OnSave
        assertEquals(GoToImageToImageStylesScreenEvent.INSTANCE, next)
        assertNotNull(savers[1].bitmap)
        assertEquals(3, savers[2].bitmap!!.width)
        // After the save, the stroke-width control is no longer shown.
        assertFalse(vm.uiState.value.visibleStrokeWidth)
    }
}
