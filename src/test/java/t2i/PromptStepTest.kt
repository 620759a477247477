package t2i

import com.lanvivan.artiflow.ScreenReader
import com.lanvivan.artiflow.main.MainActivity
import localserver.LocalApiServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The prompt's text moves the text-to-image step (PromptStateUpdate), from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PromptStepTest {
    @Test
    fun typingKeepsTheStepAndABlankPromptResetsIt() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        assertTrue(screen.type("a red fox"))
        assertTrue(screen.click("Continue"))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), "Cartoon" in screen.texts())

        // Typing on while picking a style keeps the styles step.
        assertTrue(screen.type("a red fox in the snow"))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), "Cartoon" in screen.texts())

        // A blank prompt goes back to the start: the styles are hidden.
        assertTrue(screen.type("  "))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), "Cartoon" !in screen.texts())

        // Typing again moves the start on to the prompt step, which offers Continue.
        assertTrue(screen.type("a cat"))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), "Continue" in screen.texts())
    }
}
