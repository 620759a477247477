/*
 * Runs MainActivity as an interactive session: main runs the InteractiveSession class through
 * JUnitCore, and session reads one command per line from standard input and hands it to a
 * ScreenReader in person mode. After each command it prints what the app did outside Compose since
 * the previous command: new toasts, started activities (the app's own are run in turn by runOwn),
 * a new permission request, new gallery rows and changed WebView pages. The loop variables carry
 * these counts from one command to the next, so each thing is printed once. The session ends at
 * end of input, on quit, or when the activity finishes.
 */
package com.lanvivan.artiflow

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.lanvivan.artiflow.main.MainActivity
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import localserver.LocalApiServer

/** Starts MainActivity under Robolectric and lets a person drive it by typed commands (README: "Run"). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class InteractiveSession {
    @Test
    fun session() {
        LocalApiServer.start()
        // The device's gallery. Endless animations (a pulsing button, a popup following its anchor) stop as in
        // the tests: the session runs on the tests' application (OnlineTestApplication).
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // In person mode, taps reach only the top-most window, and every settle stops at the asked
        // time plus ten seconds of real time, so a screen that keeps posting work still returns to
        // the prompt.
        val screen = ScreenReader(activity, asPerson = true)
        // Four seconds of fake time let the start-up screen pass before the first prompt.
        screen.settle(4000)
        val input = BufferedReader(InputStreamReader(System.`in`))
        println("commands: texts | clicks | click <label> | type <text> | back | shot <file.png> | wait <ms> | " +
            "pick <file.png> | offline | online | drag <x1> <y1> <x2> <y2> (dp) | quit")
        // Count of toasts already printed; the next round prints only the shown list past this
        // count.
        var toasts = 0
        // Count of gallery rows already printed, used the same way as toasts.
        var saved = 0
        // The last URL printed for each WebView, so a page is reported only when it changes.
        val pages = mutableMapOf<WebView, String?>()
        // The last permission request printed, compared by identity so the same request object is
        // not reported again.
        var request: Any? = null
        while (true) {
            print("> "); System.out.flush()
            // readLine returns null at end of input, which ends the session like quit.
            val line = input.readLine()?.trim() ?: break
            // The rest of the line after the first space, or empty if there is none; "click Share
            // app" gives command "click" and arg "Share app".
            val arg = line.substringAfter(' ', "").trim()
            when (line.substringBefore(' ')) {
                "texts" -> screen.texts().forEach(::println)
                "clicks" -> screen.reachable().forEach { (label, at) -> println("[$label]" + if (label.isEmpty()) " at ${at.x.toInt()},${at.y.toInt()}" else "") }
                "click" -> println(screen.tap(arg))
                "type" -> println(if (screen.type(arg)) "typed" else "no text field")
                "back" -> screen.back()
                "shot" -> { screen.screenshot(File(arg.ifEmpty { "screen.png" })); println("saved ${arg.ifEmpty { "screen.png" }}") }
                "wait" -> screen.settle(arg.toLongOrNull() ?: 1000)
                "pick" -> File(arg).let { if (!it.isFile) println("no file '$arg'") else println(screen.pick(it.readBytes(), it.name) ?: "picked") }
                "offline", "online" -> { setDeviceOnline(line == "online"); screen.settle(); println("device $line") }
                "drag" -> arg.split(' ').mapNotNull { it.toFloatOrNull() }.let { p ->
                    if (p.size != 4) println("drag <x1> <y1> <x2> <y2>") else { screen.drag(p[0], p[1], p[2], p[3]); println("dragged") }
                }
                "quit" -> break
                "" -> {}
                else -> println("unknown command")
            }
            // What the app shows outside Compose, since the last command.
            shadowOf(activity.application).shownToasts.let { shown ->
                shown.drop(toasts).forEach { println("toast: " + ReflectionHelpers.getField<String>(Shadow.extract(it), "text")) }
                // Moving the count to the list's size means the next round's drop skips every
                // toast printed so far.
                toasts = shown.size
            }
            printStarted()
            // The permission request's intent is filtered out of printStarted, so the request is
            // reported here instead.
            shadowOf(activity).lastRequestedPermission?.takeIf { it !== request }?.let {
                request = it
                println("asks for permission: " + it.requestedPermissions.joinToString())
            }
            // Gallery numbers its files from 1 in insert order, so the row at index saved + i has
            // file saved + i + 1; with saved = 2, the first new row's file is "3".
            gallery.rows.drop(saved).forEachIndexed { i, row ->
                println("saved in the gallery: " + row.getAsString(MediaStore.Images.Media.DISPLAY_NAME) + " (" + gallery.bytes(saved + i + 1) + " bytes)")
            }
            saved = gallery.rows.size
            // Dialog and popup windows are searched too, so a WebView shown in a dialog is also
            // reported.
            screen.windows().flatMap(::webViews).forEach { web ->
                val url = shadowOf(web).lastLoadedUrl
                // put returns the previous URL, so a line is printed only when the URL differs
                // from the last one and is not null.
                if (pages.put(web, url) != url && url != null) println("web page: $url")
            }
            if (activity.isFinishing) {
                println("the app closed: the phone shows its home screen")
                break
            }
        }
    }

    /** The activities started since the last look; the app's own are run, and what they start is printed in turn. */
    private fun printStarted() {
        // generateSequence stops at the first null, which drains every queued start. runOwn calls
        // back here, so activities started by the app's own activities are printed too.
        generateSequence { shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity }
            .filter { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
            .forEach { println("started: " + describe(it)); runOwn(it) }
    }

    /** Runs an activity of the app itself as the phone would; says when it closes. */
    private fun runOwn(intent: Intent) {
        // Only components in the app's own package are run; any other intent (a chooser, a store
        // link) is only printed.
        val name = intent.component?.takeIf { it.packageName == ApplicationProvider.getApplicationContext<android.app.Application>().packageName }?.className ?: return
        // The activity is built with the started intent, so it sees the same action and extras;
        // setup takes it through create, start and resume.
        val controller = Robolectric.buildActivity(Class.forName(name).asSubclass(android.app.Activity::class.java), intent).setup()
        printStarted()
        // An activity that finished during setup is taken through pause, stop and destroy; one
        // that did not finish is left running.
        if (controller.get().isFinishing) {
            controller.pause().stop().destroy()
            println("closed: $name")
        }
    }

    /**
     * Collects every WebView under the view, depth first.
     */
    private fun webViews(v: View): List<WebView> =
        if (v is WebView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) } else emptyList()

    /** An intent as a person would know it: action, data, type, text/stream and, for a chooser, the intent inside. */
    private fun describe(intent: Intent): String = listOfNotNull(
        intent.action ?: intent.component?.className,
        intent.data?.toString(),
        intent.type?.let { "type=$it" },
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let { "text=\"$it\"" },
        intent.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)?.let { "stream=$it" },
        intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)?.let { "streams=$it" },
        intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { "{ " + describe(it) + " }" },
    ).joinToString(" ")
}

/**
 * The session runs as a JUnit class so that RobolectricTestRunner sets up the Android environment
 * around it.
 */
fun main() {
    // Set before the class runs, so Robolectric reads it when it starts up.
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val result = JUnitCore.runClasses(InteractiveSession::class.java)
    result.failures.forEach { println(it.trace) }
    // The exit code is 0 only when the session ran without a failure, and 1 otherwise.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
