package destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.callback.TextCallback
import app.navigation3.MainViewModelUpdateReference
import app.texttoimage.TextToImageScreen
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The text-to-image screen as a compose-destinations destination, route "text_to_image_route"
 * (the only destination of [app.texttoimage.TextToImageRoute]). Back goes through the host's
 * TextCallback (RouteChangeHandler) with this route; premium opens "prem_route". The screen's
 * active feature and the prompt's focus go to the main view model (MainViewModelUpdateReference
 * kinds 3 and 4: the bottom bar flag with the top bar's MENU/BACK icon, and isFocusedPrompt).
 */
object TextToImageDestination : DirectionDestinationSpec {

    override val route: String = "text_to_image_route"

    override val baseRoute: String = route

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencies = buildDependencies()
        val onRouteChange = dependencies.require<TextCallback>()
        val main = dependencies.require<MainViewModel>()
        TextToImageScreen(
            onGoBack = { onRouteChange.invoke(route) },
            onGoToPremium = { navController.navigate("prem_route") },
            onActiveFeature = remember(main) { MainViewModelUpdateReference(main, 3) },
            onPromptFocus = remember(main) { MainViewModelUpdateReference(main, 4) },
        )
    }
}
