package history

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.test.core.app.ApplicationProvider
import app.bitmap.BitmapEditor
import com.lanvivan.artiflow.ArtiflowApplication
import com.lanvivan.artiflow.ScreenReader
import com.lanvivan.artiflow.main.MainActivity
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The retouch screen from the app's start (image to image → picked photo → retouch): accepting with
 * nothing drawn shows a message and stays; strokes, undo and redo, the brush size; accept saves the
 * image with the strokes and the mask, and the styles screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class RetouchFlowTest {

    /** White pixels of the mask's column [x]. */
    private fun whiteRun(mask: Bitmap, x: Int) = (0 until mask.height).count { mask.getPixel(x, it) == Color.WHITE }

    @Test
    fun retouchDrawsUndoesRedoesSizesTheBrushAndSaves() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        screen.openRetouch()

        // Accept with nothing drawn: the message, and the screen stays.
        assertTrue(screen.click("Accept"))
        assertTrue(screen.texts().toString(), screen.awaitText("Please retouch the image before sending", 3000))
        assertTrue(screen.texts().toString(), "Brush size" in screen.texts())

        // The canvas fills the space between the top bar and the hint under it; strokes go across its middle.
        val hint = screen.bounds("Paint over the parts")!!
        val top = screen.bounds("Retouch")!!.bottom
        val middle = (top + hint.top) / 2
        val centre = hint.center.x
        assertEquals(false, screen.enabled("Undo"))
        screen.drag(listOf(Offset(centre - 100, middle), Offset(centre, middle), Offset(centre + 100, middle)))
        assertEquals(true, screen.enabled("Undo"))
        assertEquals(false, screen.enabled("Redo"))
        assertTrue(screen.click("Undo"))
        assertEquals(false, screen.enabled("Undo"))
        assertEquals(true, screen.enabled("Redo"))
        assertTrue(screen.click("Redo"))
        assertEquals(true, screen.enabled("Undo"))

        // The largest brush (80 px) for a second stroke, lower down (apart from the first).
        assertTrue(screen.slide(80f))
        screen.drag(listOf(Offset(centre - 100, middle + 70), Offset(centre, middle + 70), Offset(centre + 100, middle + 70)))

        // Accept: the image with its strokes and the mask (white strokes on black) are kept; styles open.
        assertTrue(screen.click("Accept"))
        assertTrue(screen.texts().toString(), screen.awaitText("Generate", 5000))
        val component = ApplicationProvider.getApplicationContext<ArtiflowApplication>().component
        val mask = (component.factoryProvider.get() as BitmapEditor).bitmap!!
        val withImage = (component.sessionProvider.get() as BitmapEditor).bitmap!!
        assertEquals(mask.width, withImage.width)
        // Columns through both strokes: the default brush (25 px) and the largest one (80 px), nothing else.
        val run = whiteRun(mask, mask.width / 2)
        assertTrue("white run $run of ${mask.width}x${mask.height}", run in 100..110)
        assertEquals(Color.BLACK, mask.getPixel(2, 2))
        assertEquals(Color.RED, withImage.getPixel(2, 2))
    }

    @Test
    fun cropFromRetouchCutsThePhotoAndComesBackWithIt() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        screen.openRetouch()

        // Crop opens the crop screen on the photo (64x48, fitted to the width under the top bar) with a frame
        // inset by a tenth; its top-left corner is dragged to the middle, and accept cuts that part out.
        assertTrue(screen.clickExact("Crop"))
        assertTrue(screen.texts().toString(), "Brush size" !in screen.texts())
        val view = activity.window.decorView
        val topBar = screen.bounds("Crop")!!.center.y * 2
        val imageHeight = view.width * 48f / 64
        val corner = Offset(view.width * 0.1f, topBar + (view.height - topBar - imageHeight) / 2 + imageHeight * 0.1f)
        screen.drag((0..8).map { corner + Offset(it * view.width * 0.05f, 0f) })
        assertTrue(screen.click("Accept"))
        assertTrue(screen.texts().toString(), screen.awaitText("Brush size", 5000))
        val component = ApplicationProvider.getApplicationContext<ArtiflowApplication>().component
        val cropped = (component.bannerProvider.get() as BitmapEditor).bitmap!!
        // The frame's height (80% of 48); its width lost what the corner moved (the touch slop aside).
        assertEquals(38, cropped.height)
        assertTrue("${cropped.width}", cropped.width < 38)

        // Retouch goes on with the cut-out: the image it saves is upright like the cut, not wide like the photo.
        screen.strokeAcrossCanvas()
        assertTrue(screen.click("Accept"))
        assertTrue(screen.texts().toString(), screen.awaitText("Generate", 5000))
        val saved = (component.sessionProvider.get() as BitmapEditor).bitmap!!
        assertTrue("${saved.width}x${saved.height}", saved.height > saved.width)
    }
}
