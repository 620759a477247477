package com.lanvivan.artiflow

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import com.lanvivan.artiflow.main.MainActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import localserver.LocalApiServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Retouch hands over to the styles step in its place: back from the styles goes to the photo picker. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class RetouchNavigationTest {

    private fun png(): ByteArray {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    private fun roots(v: View, out: MutableList<RootForTest> = mutableListOf()): List<RootForTest> {
        if (v is RootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i), out)
        return out
    }

    /** Settles and lays out (the retouch canvas learns its size on layout) until [what] holds. */
    private fun ScreenReader.waitFor(activity: Activity, ms: Long = 15000, what: () -> Boolean): Boolean {
        var left = ms
        while (left > 0) {
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            if (what()) return true
            settle(250)
            left -= 250
        }
        return what()
    }

    @Test
    fun acceptOnRetouchOpensTheStylesInItsPlace() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        assertTrue(screen.click("Image to image"))
        assertTrue(screen.texts().toString(), screen.waitFor(activity) { "Upload photo" in screen.texts() })
        val photo = Uri.parse("content://retouch.test/photo.png")
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(png()))
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        assertTrue(screen.click("Upload photo"))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(picker)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertTrue(screen.texts().toString(), screen.waitFor(activity) { "Brush size" in screen.texts() })

        val middle = (screen.bounds("Retouch")!!.bottom + screen.bounds("Paint over the parts")!!.top) / 2
        val centre = screen.bounds("Paint over the parts")!!.center.x
        screen.drag(listOf(androidx.compose.ui.geometry.Offset(centre - 50, middle), androidx.compose.ui.geometry.Offset(centre + 50, middle)))
        assertTrue(screen.clickables().toString(), screen.click("Accept"))
        assertTrue(screen.texts().toString(), screen.waitFor(activity) { "Generate" in screen.texts() })
        screen.back()
        assertTrue(screen.texts().toString(), screen.waitFor(activity) { "Upload photo" in screen.texts() })
        assertFalse(screen.texts().toString(), "Brush size" in screen.texts())
    }
}
