package destinations

import androidx.compose.runtime.Composable
import app.callback.TextCallback
import app.texttoimage.TextToImageScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The text-to-image screen as a compose-destinations destination, route "text_to_image_route"
 * (the only destination of [app.texttoimage.TextToImageRoute]). Back goes through the host's
 * TextCallback (RouteChangeHandler) with this route; premium opens "prem_route".
 */
object TextToImageDestination : DirectionDestinationSpec {

    override val route: String = "text_to_image_route"

    override val baseRoute: String = route

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val onRouteChange = buildDependencies().require<TextCallback>()
        TextToImageScreen(
            onGoBack = { onRouteChange.invoke(route) },
            onGoToPremium = { navController.navigate("prem_route") },
        )
    }
}
