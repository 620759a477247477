package com.lanvivan.artiflow

import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.State
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import com.lanvivan.artiflow.main.MainActivity
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.navigation.TextInfoDestination

/**
 * The text-info screen: the privacy policy of the remote config with its titles and links. Nothing in
 * the app opens its route yet, so the test navigates there itself, from the running app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TextInfoTest {

    /** The app's nav controller: the one whose host handles the activity's back presses. */
    private fun navController(activity: MainActivity): NavController {
        val field = OnBackPressedDispatcher::class.java.getDeclaredField("onBackPressedCallbacks").apply { isAccessible = true }
        for (callback in field.get(activity.onBackPressedDispatcher) as Collection<*>) {
            val onBack = callback!!.javaClass.declaredFields.firstOrNull { it.name.contains("currentOnBack") } ?: continue
            val action = (onBack.apply { isAccessible = true }.get(callback) as State<*>).value ?: continue
            if (!action.javaClass.name.startsWith("androidx.navigation.compose.NavHost")) continue
            val nav = action.javaClass.declaredFields.first { NavController::class.java.isAssignableFrom(it.type) }
            return nav.apply { isAccessible = true }.get(action) as NavController
        }
        error("no nav host")
    }

    /** The styled texts on screen. */
    private fun annotatedTexts(activity: MainActivity): List<AnnotatedString> {
        val out = mutableListOf<AnnotatedString>()
        fun walk(v: View) {
            if (v is RootForTest) {
                fun node(n: SemanticsNode) { n.config.getOrNull(SemanticsProperties.Text)?.let(out::addAll); n.children.forEach(::node) }
                node(v.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    @Test
    fun privacyPolicyShowsItsTitlesAndLinksAndBackLeaves() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))

        val nav = navController(activity)
        nav.navigate("text_info_route/PRIVACY_POLICY")
        screen.settle(1500)
        val policy = annotatedTexts(activity).firstOrNull { it.text.startsWith("Privacy Policy\n\nThis policy explains") }
        assertNotNull(screen.texts().toString(), policy)
        policy!!
        assertTrue(policy.text.endsWith("contact us at support@lanvivan.com."))
        // Titles in bold, each where it first stands in the text.
        val bold = policy.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { policy.text.substring(it.start, it.end) to it.start }
        val titles = listOf("Privacy Policy", "Information we collect", "Advertising and analytics", "Purchases", "Contact")
        assertEquals(titles.map { it to policy.text.indexOf(it) }, bold)
        // Links open their address.
        val links = policy.getLinkAnnotations(0, policy.length).map { policy.text.substring(it.start, it.end) to (it.item as LinkAnnotation.Url).url }
        assertEquals(listOf("Google Privacy Policy" to "https://policies.google.com/privacy", "support@lanvivan.com" to "mailto:support@lanvivan.com"), links)
        // The top bar offers back and no PRO.
        assertTrue(screen.clickables().toString(), "Back" in screen.clickables() && "PRO" !in screen.clickables())

        // Back: the view model's back event hands the route to the main screen's route callback,
        // which opens text to image (the drawer's home) on top.
        screen.back()
        screen.settle(1500)
        assertEquals("text_to_image_route", nav.currentBackStackEntry?.destination?.route)
        assertEquals(TextInfoDestination.route, nav.previousBackStackEntry?.destination?.route)
        assertFalse(screen.texts().any { it.startsWith("Privacy Policy\n\n") })
        assertTrue(screen.texts().toString(), "Continue" in screen.texts())
    }
}
