package t2i

import com.lanvivan.artiflow.ScreenReader
import com.lanvivan.artiflow.main.MainActivity
import localserver.LocalApiServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the app's start: the prompt's text moves the text-to-image step (PromptStateUpdate,
 * ModeChangeHandler) and the top bar's menu/back with it; the menu clears the prompt's focus.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PromptStepTest {
    @Test
    fun typingKeepsTheStepAndABlankPromptResetsIt() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        assertTrue(screen.clickables().toString(), "Menu" in screen.clickables())
        // The prompt step (ModeChangeHandler's table: PROMPT is Continue, STYLES is Generate); the
        // screen's active feature is off, so the top bar offers back in place of the menu.
        assertTrue(screen.type("a red fox"))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), "Continue" in screen.texts() && "Generate" !in screen.texts())
        assertTrue(screen.clickables().toString(), "Back" in screen.clickables() && "Menu" !in screen.clickables())
        assertTrue(screen.click("Continue"))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), "Cartoon" in screen.texts() && "Generate" in screen.texts())
        // The top bar's back steps back to the prompt step.
        assertTrue(screen.click("Back"))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), "Continue" in screen.texts() && "Generate" !in screen.texts())
        assertTrue(screen.click("Continue"))
        screen.settle(1000)

        // Typing on while picking a style keeps the styles step.
        assertTrue(screen.type("a red fox in the snow"))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), "Cartoon" in screen.texts())

        // A blank prompt goes back to the start: the styles are hidden.
        assertTrue(screen.type("  "))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), "Cartoon" !in screen.texts())

        assertTrue(screen.clickables().toString(), "Menu" in screen.clickables() && "Back" !in screen.clickables())

        // Typing again moves the start on to the prompt step, which offers Continue.
        assertTrue(screen.type("a cat"))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), "Continue" in screen.texts())
    }

    @Test
    fun theMenuClearsTheFocusedPrompt() {
        LocalApiServer.start()
        val screen = ScreenReader(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        assertTrue(screen.click("Enter prompt"))
        assertTrue(screen.focused())
        // The prompt's focus reached the main state (PromptStateHandler), so the menu clears it.
        assertTrue(screen.click("Menu"))
        assertTrue(screen.texts().toString(), "Share app" in screen.texts())
        assertFalse(screen.focused())
    }
}
