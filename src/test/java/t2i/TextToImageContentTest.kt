/*
 * Renders TextToImageContent and ImagesDialog on their own, in a bare ComponentActivity with a
 * plain Application, and checks what they show and which events their clicks send. State sits in a
 * Compose mutableStateOf that the test reassigns between steps, and the callbacks append every
 * event to a list whose last entry is checked. idle advances the main looper and forces measure
 * and layout on each Compose root. nodes gathers the semantics trees of the activity and of a
 * showing dialog, which texts and click then search by text or test tag.
 */
package t2i

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.image.model.ImageStyleModel
import app.images.HideImagesDialogEvent
import app.images.ImageDialogState
import app.images.ImagesDialog
import app.texttoimage.RandomPromptAction
import app.texttoimage.TextToImageContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import prompt.GeneralButtonType
import prompt.GenerationMode
import prompt.PromptImageValue
import prompt.PromptStyleValue
import prompt.StylesAndPromptState

/** The text-to-image screen content and the images dialog, rendered in Robolectric. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class, qualifiers = "w411dp-h891dp")
class TextToImageContentTest {

    /** Runs pending frames (recomposition, then layout, which composes lazy grid items). */
    private var current: ComponentActivity? = null

    /**
     * Two passes: layout in the first pass can compose new items, which need another frame.
     */
    private fun idle() {
        repeat(2) {
            // Advances the paused main looper's clock by 32 ms and runs whatever falls due, such
            // as frame callbacks.
            ShadowLooper.idleMainLooper(32, java.util.concurrent.TimeUnit.MILLISECONDS)
            // current is null in the dialog test, so there only the looper runs.
            current?.let { forRoots(it.window.decorView) { root -> root.measureAndLayoutForTest() } }
        }
    }

    /**
     * A depth-first walk over the view tree that calls block on every view that is a Compose root.
     */
    private fun forRoots(v: View, block: (RootForTest) -> Unit) {
        if (v is RootForTest) block(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) forRoots(v.getChildAt(i), block)
    }

    private fun panelState() = StylesAndPromptState(
        isVisibleLoadingImage = true,
        isVisibleNeedAdDialog = false,
        loadingAdDialogVisible = false,
        stylesAndPromptType = GenerationMode.PROMPT,
        stylesVisible = false,
        promptVisible = false,
        generalButtonVisible = false,
        isFocusedPrompt = false,
        isAllowedToSendRequest = true,
        generalButtonType = GeneralButtonType.CONTINUE,
        generalButtonHeight = 0.dp,
        selectedStyle = null,
        promptFieldValue = TextFieldValue("a red fox in the snow"),
    )

    /**
     * Unmerged trees keep each child's Text and TestTag on its own node, instead of merging them
     * into a clickable parent.
     */
    private fun roots(v: View, out: MutableList<SemanticsNode>) {
        if (v is RootForTest) out += v.semanticsOwner.unmergedRootSemanticsNode
        if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i), out)
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val rootNodes = mutableListOf<SemanticsNode>()
        roots(activity.window.decorView, rootNodes)
        // A dialog has its own window outside the activity's decor view. Only the latest dialog
        // counts, and only while it is showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { roots(it, rootNodes) }
        val out = mutableListOf<SemanticsNode>()
        // Pre-order flattening, so nodes come out parent first.
        fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
        rootNodes.forEach { walk(it) }
        return out
    }

    /**
     * Includes EditableText, so the prompt field's value is found along with the labels.
     */
    private fun texts(activity: ComponentActivity): List<String> =
        nodes(activity).flatMap { n ->
            (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }

    private fun click(activity: ComponentActivity, tag: String) {
        // first throws if no node carries the tag, and the OnClick lookup throws if the node has
        // no click action.
        val node = nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun promptStepThenStylesStep() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        current = activity
        val events = mutableListOf<Any>()
        // Reassigning state recomposes the content with the new panel state.
        var state by mutableStateOf(panelState())
        activity.setContent {
            TextToImageContent(state = state, onPromptEvent = { events += it }, onAction = { events += it })
        }
        idle()

        val first = texts(activity)
        assertTrue(first.toString(), "Random prompt" in first)
        assertTrue(first.toString(), "Continue" in first)
        assertTrue(first.toString(), "a red fox in the snow" in first)
        assertTrue(first.toString(), "Anime" !in first)

        click(activity, "random_prompt")
        assertTrue(events.last() is RandomPromptAction)

        // CONTINUE moves the panel on to the styles step.
        click(activity, "general_button")
        val toStyles = events.last() as PromptStyleValue
        assertEquals(GenerationMode.STYLES, toStyles.generationMode)

        // Nothing consumes the events here, so the test moves the panel to the styles step itself.
        state = state.copy(
            stylesAndPromptType = GenerationMode.STYLES,
            stylesVisible = true,
            generalButtonType = GeneralButtonType.GENERATE,
        )
        idle()
        // The extra idle gives the lazy styles grid more frames to compose its items before the
        // labels are read.
        idle()
        val styles = texts(activity)
        val grid = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "styles_grid" }
        // The message carries the grid's size and child count, which shows why a style label is
        // missing.
        assertTrue(styles.toString() + " grid=" + grid?.size + " children=" + grid?.children?.size + " root=" + nodes(activity).first().size, "Anime" in styles)
        assertTrue(styles.toString(), "Generate" in styles)

        click(activity, "style_ANIME")
        assertEquals(ImageStyleModel.ANIME, (events.last() as PromptImageValue).image)
    }

    @Test
    fun imagesDialogShowsProgressWhileLoading() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val events = mutableListOf<Any>()
        // With isLoading false the dialog shows nothing, which the empty texts check below
        // confirms.
        var state by mutableStateOf(ImageDialogState(false, false, null, null, null, false, emptyList(), 0))
        activity.setContent { ImagesDialog(state = state, onEvent = { events += it }) }
        idle()
        assertTrue(texts(activity).isEmpty())

        state = state.copy(isLoading = true)
        idle()
        assertTrue(texts(activity).toString(), "Generating image…" in texts(activity))
        // The loading state must not make the dialog ask to hide itself.
        assertTrue(events.none { it is HideImagesDialogEvent })
    }
}
