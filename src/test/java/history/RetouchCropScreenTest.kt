package history

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.bitmap.BitmapEditor
import app.crop.CropScreen
import app.retouch.RetouchScreen
import app.retouch.rememberDrawingController
import stubs.EmptyFactory
import com.lanvivan.artiflow.features.crop.presentation.viewmodel.CropViewModel
import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import imagelist.ImageListState
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The retouch and crop screens, rendered in Robolectric. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class, qualifiers = "w411dp-h891dp")
class RetouchCropScreenTest {

    private fun bitmap(w: Int, h: Int) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }

    private fun idle(activity: ComponentActivity) {
        repeat(3) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(32, java.util.concurrent.TimeUnit.MILLISECONDS)
            forRoots(activity.window.decorView) { it.measureAndLayoutForTest() }
        }
    }

    private fun forRoots(v: View, block: (RootForTest) -> Unit) {
        if (v is RootForTest) block(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) forRoots(v.getChildAt(i), block)
    }

    private fun texts(activity: ComponentActivity): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach { walk(it) }
        }
        forRoots(activity.window.decorView) { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    @Test
    fun retouchScreenShowsCanvasAndTools() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val context = activity.applicationContext
        val savers = List(4) { BitmapEditor(context) }
        savers[0].setBitmap(bitmap(40, 30))
        val vm = RetouchViewModel(
            Dispatchers.IO, Dispatchers.Main, EmptyFactory(), EmptyFactory(), EmptyFactory(), EmptyFactory(),
            savers[0], savers[1], savers[2], savers[3], ImageListState(),
        )
        activity.setContent { RetouchScreen(vm, rememberDrawingController()) { } }
        idle(activity)
        val shown = texts(activity)
        assertTrue(shown.toString(), "Undo" in shown && "Redo" in shown && "Brush size" in shown)
        assertTrue(shown.toString(), "No image to retouch yet" !in shown)
    }

    @Test
    fun cropScreenShowsThePickedImageAndCropsOnAccept() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val context = activity.applicationContext
        val phone = BitmapEditor(context).apply { setBitmap(bitmap(20, 20)) }
        val topBar = EmptyFactory()
        val cropped = BitmapEditor(context)
        val vm = CropViewModel(Dispatchers.IO, topBar, SavedStateHandle(), cropped, phone)
        var closed: String? = null
        activity.setContent { CropScreen(vm) { closed = it } }
        idle(activity)
        assertTrue(vm.uiState.value.imageBitmap != null)
        assertTrue(closed == null)

        // The top bar's accept: the cropper cuts the framed part, the view model keeps it, the screen closes.
        kotlinx.coroutines.runBlocking { topBar.send(Unit) }
        repeat(40) { if (closed == null) idle(activity) }
        assertTrue(closed.toString(), closed == "crop_route")
        assertTrue(cropped.bitmap != null)
    }
}
