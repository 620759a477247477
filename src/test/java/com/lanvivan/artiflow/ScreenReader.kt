package com.lanvivan.artiflow

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Reads and drives the Compose screen of an activity through its semantics tree (no ui-test artifacts here).
 * [asPerson] (the driver): read and reach only what lies inside the window (not a closed drawer), and wait
 * no longer than asked plus ten seconds of real time.
 */
class ScreenReader(private val activity: Activity, private val asPerson: Boolean = false) {

    /** The root views of the windows, bottom first: the activity's, then dialogs and popups (windows of their own). */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return listOf(activity.window.decorView) + views.filterIsInstance<View>().filter { it !== activity.window.decorView && it.isAttachedToWindow }
    }

    /** The windows a finger reaches: as a person, while a dialog or popup is open, the top-most one alone. */
    private fun reached(): List<View> = if (asPerson) listOf(touched()) else windows()

    /** The window a finger touches: as a person, the top-most one. */
    private fun touched(): View = if (asPerson) windows().last() else activity.window.decorView

    private fun roots(windows: List<View> = windows()): List<RootForTest> {
        val out = mutableListOf<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windows.forEach(::walk)
        return out
    }

    private fun nodes(merged: Boolean, windows: List<View> = windows()): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots(windows).forEach { walk(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }
        // The window clips what lies outside it to nothing (a closed drawer sits left of the screen).
        return if (asPerson) out.filter { it.boundsInWindow.width > 0f && it.boundsInWindow.height > 0f } else out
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

    /** A control without a label of its own (a switch) is known by the text shown beside it: in its row, nearest first. */
    private fun SemanticsNode.shownLabel(): String = label().ifEmpty {
        // Unclipped places: a control off screen (in a closed drawer) keeps its name.
        fun SemanticsNode.middle() = positionInRoot + androidx.compose.ui.geometry.Offset(size.width / 2f, size.height / 2f)
        parent?.children.orEmpty().filter { it.id != id && it.config.getOrNull(SemanticsActions.OnClick) == null && it.label().isNotEmpty() }
            .filter { it.middle().y in positionInRoot.y..positionInRoot.y + size.height }
            .minByOrNull { kotlin.math.abs(it.middle().x - middle().x) }?.label().orEmpty()
    }

    private fun clickableNodes(windows: List<View> = reached()) = nodes(merged = true, windows).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** The clickable that a finger at [p] (window px) hits: the last in drawing order there (a scrim over the screen beneath). */
    private fun hit(p: androidx.compose.ui.geometry.Offset, clickables: List<SemanticsNode>) = clickables.lastOrNull { p in it.boundsInWindow }

    /** Where a finger reaches [node]: its centre, else one of eight points around it that nothing drawn later covers; null if covered. */
    private fun tapPoint(node: SemanticsNode, clickables: List<SemanticsNode>): androidx.compose.ui.geometry.Offset? {
        val b = node.boundsInWindow
        val parts = listOf(0.5f, 1f / 6, 5f / 6)
        return parts.flatMap { y -> parts.map { x -> androidx.compose.ui.geometry.Offset(b.left + b.width * x, b.top + b.height * y) } }
            .firstOrNull { hit(it, clickables)?.id == node.id }
    }

    /** As a person: the clickables a finger reaches, each with its label and where it is tapped (screen dp). */
    fun reachable(): List<Pair<String, androidx.compose.ui.geometry.Offset>> {
        val nodes = clickableNodes()
        val origin = origin(touched())
        val px = activity.resources.displayMetrics.density
        return nodes.mapNotNull { n -> tapPoint(n, nodes)?.let { n.shownLabel() to (it + origin) / px } }
    }

    /**
     * As a person: taps the element labelled [label] (exact label first, reachable first) in the window a finger
     * reaches; where something is drawn over it (the drawer's scrim), the tap goes there. What happened.
     */
    fun tap(label: String): String {
        val nodes = clickableNodes()
        val ordered = nodes.sortedBy { tapPoint(it, nodes) == null }
        val beneath = clickableNodes(windows().dropLast(1))
        val matches = listOf<SemanticsNode.() -> Boolean>({ shownLabel().equals(label, ignoreCase = true) }, { shownLabel().contains(label, ignoreCase = true) })
        val node = matches.firstNotNullOfOrNull { match ->
            ordered.firstOrNull(match) ?: if (beneath.any(match)) return "'$label' is not reachable: a dialog or popup is over it" else null
        } ?: return "no clickable '$label'"
        val target = checkNotNull(hit(tapPoint(node, nodes) ?: node.boundsInWindow.center, nodes))
        target.config[SemanticsActions.OnClick].action?.invoke()
        settle()
        return if (target === node) "clicked" else "'$label' lies under '${target.shownLabel()}': the tap went there"
    }

    /** The labels of the clickable elements on screen. */
    fun clickables(): List<String> = clickableNodes().map { it.shownLabel() }

    /** Clicks the first clickable element labelled [label], else the first whose label contains it; false if there is none. */
    fun click(label: String, settle: Boolean = true): Boolean {
        val nodes = clickableNodes()
        val node = nodes.firstOrNull { it.shownLabel().equals(label, ignoreCase = true) }
            ?: nodes.firstOrNull { it.shownLabel().contains(label, ignoreCase = true) } ?: return false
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

    /** The colour in which the first text (or text field) showing [text] is drawn. */
    fun textColor(text: String): androidx.compose.ui.graphics.Color? {
        val node = nodes(merged = false).firstOrNull { it.label().contains(text) && it.config.getOrNull(SemanticsActions.GetTextLayoutResult) != null } ?: return null
        val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action?.invoke(layouts)
        return layouts.firstOrNull()?.layoutInput?.style?.color
    }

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
            touched().dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    /** A finger stroke from ([x1], [y1]) to ([x2], [y2]), in dp of the screen. */
    fun drag(x1: Float, y1: Float, x2: Float, y2: Float) {
        val px = activity.resources.displayMetrics.density
        val origin = origin(touched())
        drag((0..12).map { androidx.compose.ui.geometry.Offset((x1 + (x2 - x1) * it / 12) * px, (y1 + (y2 - y1) * it / 12) * px) - origin })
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

    /** The device's back key: the top-most window (a dialog, a popup) gets it first. */
    fun back() {
        val top = windows().last()
        val handled = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).map { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        if (!handled.last()) (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** Draws the screen into a PNG file: the activity's window, then the windows above it where they stand (dimmed behind a dialog). */
    fun screenshot(file: File) {
        val base = activity.window.decorView
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { view ->
            val params = view.layoutParams as? WindowManager.LayoutParams
            if (view !== base && params != null) {
                if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(android.graphics.Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                val at = origin(view)
                canvas.save(); canvas.translate(at.x, at.y); view.draw(canvas); canvas.restore()
            } else view.draw(canvas)
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Where a window stands on the screen (px): a dialog or popup placed by its gravity and offsets. */
    private fun origin(view: View): androidx.compose.ui.geometry.Offset {
        val base = activity.window.decorView
        val params = view.layoutParams as? WindowManager.LayoutParams
        if (view === base || params == null) return androidx.compose.ui.geometry.Offset.Zero
        val at = Rect()
        Gravity.apply(params.gravity, view.width, view.height, Rect(0, 0, base.width, base.height), params.x, params.y, at)
        return androidx.compose.ui.geometry.Offset(at.left.toFloat(), at.top.toFloat())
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

    private var answeredRequest: Any? = null

    /**
     * Answers the open photo picker with [png], as a person picking a photo: the photos permission granted
     * (an open request for it answered), then the picker's result. An error message, or null when picked.
     */
    fun pick(png: ByteArray, name: String = "photo.png"): String? {
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val request = shadowOf(activity).lastRequestedPermission
        if (request != null && request !== answeredRequest) {
            answeredRequest = request
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            settle()
        }
        val pickers = setOf(android.provider.MediaStore.ACTION_PICK_IMAGES, android.content.Intent.ACTION_OPEN_DOCUMENT, android.content.Intent.ACTION_GET_CONTENT, android.content.Intent.ACTION_PICK)
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.lastOrNull { it.intent.action in pickers }
            ?: return "no photo picker is open"
        val photo = android.net.Uri.parse("content://screen.test/$name")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(photo) { java.io.ByteArrayInputStream(png) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, android.content.Intent().setData(photo))
        settle()
        return null
    }

    /** Answers "Upload photo" with a small red PNG. */
    fun pickPhoto() {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }
        val png = java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        check(click("Upload photo")) { "no Upload photo: " + texts() }
        pick(png)?.let { error(it) }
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
        val looper = shadowOf(Looper.getMainLooper())
        val end = if (asPerson) System.currentTimeMillis() + millis + 10_000 else Long.MAX_VALUE
        // Runs what is due now, as idle() does, but stops at the end (a screen that keeps posting work never idles).
        fun idle() { while (!looper.isIdle && System.currentTimeMillis() < end) looper.runOneTask() }
        var left = millis
        do {
            looper.idleFor(Duration.ofMillis(minOf(left, 100)))
            Thread.sleep(50) // background work (IO dispatcher, the local server) runs in real time
            left -= 100
        } while (left > 0 && System.currentTimeMillis() < end)
        idle()
        // Lays out what the frames left pending (lazy lists compose their items while measured).
        @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
        roots().forEach { it.measureAndLayoutForTest() }
        idle()
    }
}
