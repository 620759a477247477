package com.lanvivan.artiflow

import app.common.ShowSnackbarAction
import app.images.ActionLauncher
import app.di.hilt.ViewModelFactory
import app.snackbar.SnackbarType
import com.lanvivan.artiflow.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's snackbars: a message sent on the app's snackbar bus shows with its action. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SnackbarTest {

    private fun start(): Pair<MainActivity, ScreenReader> {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        return activity to screen
    }

    /** The base interactor of a view model, as the app builds it: it sends on the app's snackbar bus. */
    private fun messenger(activity: MainActivity) =
        ViewModelFactory.of(activity).baseInteractorFactory.create(CoroutineScope(Dispatchers.Main))

    /**
     * The images ad flow, when personalized ads were not allowed (the privacy options form closed
     * without consent), asks for them in a snackbar; its button runs the ad flow again, which (with
     * consent not required and no ad loaded here) goes on at once.
     */
    @Test
    fun theAdFlowAsksForPersonalizedAdsAndViewRunsItAgain() {
        val (activity, screen) = start()
        val interactor = ViewModelFactory.of(activity).imagesDialogInteractorFactory.create(CoroutineScope(Dispatchers.Main))
        var proceeded = 0
        ActionLauncher(interactor, activity, { proceeded++ }, 1).invoke()
        val message = activity.getString(R.string.please_enable_personalized_advertising)
        assertTrue(screen.texts().toString(), screen.awaitText(message, 2000))
        assertEquals(0, proceeded)
        assertTrue(screen.clickables().toString(), screen.click(activity.getString(R.string.view)))
        screen.settle(1000)
        assertEquals(1, proceeded)
        assertFalse(message in screen.texts())
    }

    @Test
    fun eachKindHasItsMessageAndButtonAndTheActionRunsOnlyOnATap() {
        val (activity, screen) = start()
        val messenger = messenger(activity)
        val kinds = mapOf(
            SnackbarType.SUCCESS_GENERATION to (R.string.your_image_is_ready to R.string.view),
            SnackbarType.CENSORED_BITMAP to (R.string.nsfw_content_is_blocked_by_our_privacy_policy to R.string.view),
            SnackbarType.NOT_RETOUCHED_IMAGE to (R.string.please_retouch_before_sending to R.string.ok_message),
            SnackbarType.NO_ADS to (R.string.please_enable_personalized_advertising to R.string.view),
            SnackbarType.HTTP_EXCEPTION to (R.string.server_error to R.string.ok_message),
            SnackbarType.NUM_PARAMS_EXCEEDED to (R.string.generate_more_images_at_once_with_pro to R.string.update_to_pro),
            SnackbarType.CONCURRENCE_EXCEEDED to (R.string.you_have_reached_parallel_generations_limit to R.string.ok_message),
        )
        assertEquals(SnackbarType.entries.toSet(), kinds.keys)
        for ((kind, texts) in kinds) {
            val (message, button) = activity.getString(texts.first) to activity.getString(texts.second)
            var ran = 0
            runBlocking { ShowSnackbarAction(messenger, kind) { ran++ }.run() }
            assertTrue("$kind: ${screen.texts()}", screen.awaitText(message, 2000))
            assertTrue("$kind: ${screen.clickables()}", screen.click(button))
            assertEquals(kind.name, 1, ran)
        }

        // Left alone, a snackbar goes away after its time without running its action.
        var ran = 0
        val serverError = activity.getString(R.string.server_error)
        runBlocking { ShowSnackbarAction(messenger, SnackbarType.HTTP_EXCEPTION) { ran++ }.run() }
        assertTrue(screen.awaitText(serverError, 2000))
        Thread.sleep(4500) // the snackbar's time runs on the coroutines' clock (real time here)
        screen.settle(1000)
        assertFalse(serverError in screen.texts())
        assertEquals(0, ran)

        // A newer message replaces the one showing, whose action then never runs.
        var first = 0
        var second = 0
        val ready = activity.getString(R.string.your_image_is_ready)
        val limit = activity.getString(R.string.you_have_reached_parallel_generations_limit)
        runBlocking { ShowSnackbarAction(messenger, SnackbarType.SUCCESS_GENERATION) { first++ }.run() }
        assertTrue(screen.awaitText(ready, 2000))
        runBlocking { ShowSnackbarAction(messenger, SnackbarType.CONCURRENCE_EXCEEDED) { second++ }.run() }
        assertTrue(screen.awaitText(limit, 2000))
        assertFalse(ready in screen.texts())
        assertTrue(screen.click(activity.getString(R.string.ok_message)))
        assertEquals(0 to 1, first to second)
    }
}
