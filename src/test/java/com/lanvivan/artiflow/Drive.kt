package com.lanvivan.artiflow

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
import org.robolectric.annotation.GraphicsMode
import localserver.LocalApiServer

/** Starts MainActivity under Robolectric and lets a person drive it by typed commands (README: "Run"). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InteractiveSession {
    @Test
    fun session() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        screen.settle(4000)
        val input = BufferedReader(InputStreamReader(System.`in`))
        println("commands: texts | clicks | click <label> | type <text> | back | shot <file.png> | wait <ms> | quit")
        while (true) {
            print("> "); System.out.flush()
            val line = input.readLine()?.trim() ?: break
            val arg = line.substringAfter(' ', "").trim()
            when (line.substringBefore(' ')) {
                "texts" -> screen.texts().forEach(::println)
                "clicks" -> screen.clickables().forEach { println("[$it]") }
                "click" -> println(if (screen.click(arg)) "clicked" else "no clickable '$arg'")
                "type" -> println(if (screen.type(arg)) "typed" else "no text field")
                "back" -> screen.back()
                "shot" -> { screen.screenshot(File(arg.ifEmpty { "screen.png" })); println("saved ${arg.ifEmpty { "screen.png" }}") }
                "wait" -> screen.settle(arg.toLongOrNull() ?: 1000)
                "quit" -> break
                "" -> {}
                else -> println("unknown command")
            }
        }
    }
}

fun main() {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val result = JUnitCore.runClasses(InteractiveSession::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
