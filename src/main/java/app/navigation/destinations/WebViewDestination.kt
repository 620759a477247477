/*
 * Declares a destination whose route carries one string argument named url. parseArguments reads
 * that argument from the navigation bundle into a WebViewRoute, and Content shows WebViewScreen
 * with a view model taken from buildDependencies().
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import navscope.NavScope
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import routes.WebViewRoute
import com.lanvivan.artiflow.features.web_view.presentation.viewmodel.WebViewViewModel as WebViewModel
import webview.WebViewScreen

object WebViewDestination : Destination {

    /**
     * The {url} placeholder must match the name declared in arguments and read in parseArguments.
     */
    const val WEB_VIEW_ROUTE = "web_view_route/{url}"

    override val route: String = WEB_VIEW_ROUTE

    override val destinationName: String = "web_view_route"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("url") { type = StringNavType })

    override fun prepare() {}

    override fun release() {}

    @Composable
    override fun NavScope.Content() {
        WebViewScreen(viewModel = buildDependencies().require(WebViewModel::class))
    }

    /**
     * A null bundle, or a lookup that yields null, throws a RuntimeException, so navigating here
     * without a url fails at this point.
     */
    override fun parseArguments(bundle: Bundle?): WebViewRoute {
        val url: String = bundle?.let { StringNavType.get(it, "url") }
            ?: throw RuntimeException("'url' argument is mandatory, but was not present!")

        return WebViewRoute(url)
    }
}
