package com.lanvivan.artiflow

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Reads and drives the Compose screen of an activity through its semantics tree (no ui-test artifacts here). */
class ScreenReader(private val activity: Activity) {

    private fun roots(): List<RootForTest> {
        val out = mutableListOf<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        // Dialogs and popups have windows of their own.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        views.filterIsInstance<View>().filter { it !== activity.window.decorView }.forEach(::walk)
        return out
    }

    private fun nodes(merged: Boolean): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots().forEach { walk(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun SemanticsNode.label(): String = listOfNotNull(
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
        config.getOrNull(SemanticsProperties.EditableText)?.text,
    ).joinToString(" ").trim()

    /** Every text on screen, in tree order. */
    fun texts(): List<String> = nodes(merged = false).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }.filter { it.isNotBlank() }

    /** The content descriptions on screen (images), in tree order. */
    fun descriptions(): List<String> = nodes(merged = false).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** How many spinners (indeterminate progress indicators) are on screen. */
    fun spinners(): Int = nodes(merged = false).count { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == androidx.compose.ui.semantics.ProgressBarRangeInfo.Indeterminate }

    /** The labels of the clickable elements on screen. */
    fun clickables(): List<String> = nodes(merged = true)
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .map { it.label() }

    /** Clicks the first clickable element whose label contains [label]; false if there is none. */
    fun click(label: String, settle: Boolean = true): Boolean {
        val node = nodes(merged = true).firstOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.label().contains(label, ignoreCase = true)
        } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        if (settle) settle()
        return true
    }

    /** Clicks the last clickable element labelled exactly [label] (popups come last); false if there is none. */
    fun clickExact(label: String): Boolean {
        val node = nodes(merged = true).lastOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.label() == label
        } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle()
        return true
    }

    /** Whether the clickable element labelled exactly [label] is enabled; null if there is none. */
    fun enabled(label: String): Boolean? = nodes(merged = true)
        .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.label() == label }
        ?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null }

    /** The bounds in the window (px) of the first element whose label contains [label]. */
    fun bounds(label: String): androidx.compose.ui.geometry.Rect? = nodes(merged = false)
        .firstOrNull { it.label().contains(label, ignoreCase = true) }?.boundsInWindow

    /** Moves the first slider on screen to [value], as a drag of its thumb that ends there. */
    fun slide(value: Float): Boolean {
        val node = nodes(merged = true).firstOrNull { it.config.getOrNull(SemanticsActions.SetProgress) != null } ?: return false
        node.config[SemanticsActions.SetProgress].action?.invoke(value)
        settle()
        return true
    }

    /** A finger put down on the first of [points] (window px), moved through the rest and lifted. */
    fun drag(points: List<androidx.compose.ui.geometry.Offset>) {
        val down = android.os.SystemClock.uptimeMillis()
        points.forEachIndexed { i, p ->
            val action = when (i) {
                0 -> android.view.MotionEvent.ACTION_DOWN
                points.lastIndex -> android.view.MotionEvent.ACTION_UP
                else -> android.view.MotionEvent.ACTION_MOVE
            }
            val event = android.view.MotionEvent.obtain(down, down + i * 16L, action, p.x, p.y, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    /** The on/off states of the switches on screen, in tree order. */
    fun switches(): List<Boolean> = nodes(merged = true).mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
        .map { it == androidx.compose.ui.state.ToggleableState.On }

    /** Flips the [index]th switch on screen. */
    fun toggle(index: Int) {
        nodes(merged = true).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[index]
            .config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }

    /** Types [text] into the focused text field, or the first one on screen. */
    fun type(text: String): Boolean {
        val fields = nodes(merged = true).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val node = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull() ?: return false
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        settle()
        return true
    }

    /** Whether a text field on screen has the input focus. */
    fun focused(): Boolean = nodes(merged = true)
        .any { it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.Focused) == true }

    fun back() {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** Draws the window into a PNG file. */
    fun screenshot(file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Settles until [text] is on screen, for up to [millis] of (fake) time; whether it showed. */
    fun awaitText(text: String, millis: Long = 20000): Boolean {
        var left = millis
        while (text !in texts() && left > 0) { settle(1000); left -= 1000 }
        return text in texts()
    }

    /** Settles and lays out every window (a canvas learns its size on layout) until [what] holds, at most [ms]. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun awaitLaidOut(ms: Long = 15000, what: () -> Boolean): Boolean {
        var left = ms
        while (left > 0) {
            roots().forEach { it.measureAndLayoutForTest() }
            if (what()) return true
            settle(250)
            left -= 250
        }
        return what()
    }

    /** Answers "Upload photo" with a small red PNG: the photos permission granted, the gallery picker answered. */
    fun pickPhoto() {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }
        val png = java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val photo = android.net.Uri.parse("content://screen.test/photo.png")
        shadowOf(activity.contentResolver).registerInputStream(photo, java.io.ByteArrayInputStream(png))
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        check(click("Upload photo")) { "no Upload photo: " + texts() }
        val picker = checkNotNull(shadowOf(activity).nextStartedActivityForResult) { "the picker was not launched" }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, android.content.Intent().setData(photo))
    }

    /** From the text-to-image start: the bottom bar's image to image, a picked photo, the retouch screen on it. */
    fun openRetouch() {
        check(awaitLaidOut { "Random prompt" in texts() }) { "no start screen: " + texts() }
        check(click("Image to image")) { "no Image to image: " + clickables() }
        check(awaitLaidOut { "Upload photo" in texts() }) { "no Upload photo: " + texts() }
        pickPhoto()
        check(awaitLaidOut { "Brush size" in texts() }) { "no retouch screen: " + texts() }
    }

    /** One stroke across the retouch canvas, halfway between the top bar and the hint under the canvas. */
    fun strokeAcrossCanvas() {
        val hint = checkNotNull(bounds("Paint over the parts")) { "no retouch hint: " + texts() }
        val middle = (checkNotNull(bounds("Retouch")).bottom + hint.top) / 2
        drag(listOf(androidx.compose.ui.geometry.Offset(hint.center.x - 50, middle), androidx.compose.ui.geometry.Offset(hint.center.x + 50, middle)))
    }

    /** Lets the main looper run [millis] of (fake) time, giving background work real time too. */
    fun settle(millis: Long = 500) {
        var left = millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 100)))
            Thread.sleep(50) // background work (IO dispatcher, the local server) runs in real time
            left -= 100
        } while (left > 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Lays out what the frames left pending (lazy lists compose their items while measured).
        @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
        roots().forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
