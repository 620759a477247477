package i2i

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvivan.artiflow.ScreenReader
import com.lanvivan.artiflow.main.MainActivity
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Image to image through the program: bottom bar → pick a photo (the gallery picker answered with
 * a PNG) → retouch (accept) → styles → generate on the local stand-in (photo uploaded to the image
 * host, used as the image prompt) → the batch in the images dialog. Refused access to the photos
 * opens the app's settings, or shows an error when they can't be opened.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ImageToImageTest {

    private fun roots(v: View, out: MutableList<RootForTest> = mutableListOf()): List<RootForTest> {
        if (v is RootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i), out)
        return out
    }

    /** Texts and test tags of a window (the images dialog is a window of its own). */
    private fun labels(v: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.config.getOrNull(SemanticsProperties.TestTag)?.let { out += it }
            n.children.forEach(::walk)
        }
        roots(v).forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    @Suppress("UNCHECKED_CAST")
    private fun LocalApiServer.field(name: String): Map<String, Any> =
        LocalApiServer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as Map<String, Any>

    @Test
    fun picksAPhotoRetouchesItAndGeneratesWithAStyle() {
        val server = LocalApiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        // Bottom bar → the pick-a-photo screen; Upload photo → the gallery picker, answered with a photo;
        // the photo is read and the retouch screen opens on it. A stroke, accept → styles.
        screen.openRetouch()
        screen.strokeAcrossCanvas()
        assertTrue(screen.clickables().toString(), screen.click("Accept"))
        assertTrue(screen.texts().toString(), screen.awaitLaidOut { "Generate" in screen.texts() })

        // A style, then generate: the picture goes to the image host and is the image prompt.
        screen.awaitLaidOut(3000) { screen.clickables().size > 8 }
        assertTrue(screen.click("Anime"))
        assertTrue(screen.click("Generate"))
        val shown = screen.awaitLaidOut(120000) {
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { "image_1" in labels(it) } == true
        }
        val dialog = ShadowDialog.getLatestDialog()?.window?.decorView?.let { labels(it) }
        assertTrue(dialog.toString(), shown)
        assertTrue("no upload", server.field("uploads").isNotEmpty())
        val prompts = server.field("tasks").values.map { t -> t.javaClass.getDeclaredField("prompt").apply { isAccessible = true }.get(t) as String }
        assertTrue(prompts.toString(), prompts.any { "--cref http" in it })
    }

    /** From the start to the pick-a-photo screen; Upload photo asks for the photos and the user refuses. */
    private fun refusePhotos(noSettingsScreen: Boolean = false): MainActivity {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        assertTrue(screen.awaitLaidOut { "Random prompt" in screen.texts() })
        assertTrue(screen.click("Image to image"))
        assertTrue(screen.texts().toString(), screen.awaitLaidOut { "Upload photo" in screen.texts() })
        assertTrue(screen.click("Upload photo"))
        val request = shadowOf(activity).lastRequestedPermission
        assertNotNull("no permission was asked for", request)
        assertTrue(request.requestedPermissions.toList().toString(), Manifest.permission.READ_MEDIA_IMAGES in request.requestedPermissions)
        // No activity answers the app-settings intent: starting it fails.
        if (noSettingsScreen) shadowOf(activity.application).checkActivities(true)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        screen.settle(1000)
        return activity
    }

    @Test
    fun refusedPhotosPermissionOpensTheAppSettings() {
        val activity = refusePhotos()
        // The app's settings open, and no picker does.
        val settings = shadowOf(activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings?.action)
        assertEquals("package:" + activity.packageName, settings.data.toString())
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent.action }.toList()
        assertTrue(started.toString(), started.none { it == MediaStore.ACTION_PICK_IMAGES || it == Intent.ACTION_OPEN_DOCUMENT })
    }

    @Test
    fun refusedPhotosWithNoSettingsScreenShowsAnError() {
        refusePhotos(noSettingsScreen = true)
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
    }
}
