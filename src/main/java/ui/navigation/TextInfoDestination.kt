/*
 * Defines a navigation destination for the text info screen, whose route carries one path
 * argument, textInfoType, parsed with textInfoTypeNavType. Content resolves a TextCallback from
 * the dependencies and passes it to TextInfoScreen.
 */
package ui.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.callback.TextCallback
import app.textinfo.TextInfoScreen
import navargs.textInfoTypeNavType
import navscope.NavScope
import textinfo.TextInfoArgs

object TextInfoDestination : NavDestination {
    override val name = "text_info_route"
    /**
     * The placeholder name must match the navArgument name and the key that fromBundle reads.
     */
    override val route = "$name/{textInfoType}"

    override fun onEnter() {
    }

    override fun onExit() {
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("textInfoType") {
                type = textInfoTypeNavType
            },
        )

    @Composable
    override fun NavScope.Content() {
        val vm = dependencies()
            .resolve(TextCallback::class)
        TextInfoScreen(vm = vm)
    }

    /**
     * Throws when the bundle is null or the nav type yields null for textInfoType, so this should
     * only get arguments from this route.
     */
    override fun fromBundle(arguments: Bundle?) = TextInfoArgs(
        textInfoType = arguments?.let { textInfoTypeNavType.get(it, "textInfoType") }
            ?: throw RuntimeException("'textInfoType' argument is mandatory, but was not present!")
    )
}
