package app.navigation

import app.crop.CropDestination
import app.history2.HistoryDestination
import app.navigation.destinations.WebViewDestination
import app.retouch.RetouchDestination
import app.imagetoimage.ImageToImageDestination
import app.navigation2.ImageToImageStylesRoute
import destinations.TextToImageDestination
import app.navigation3.NavGraph
import app.nointernet.NoInternetDestination
import app.navigation4.PremRoute
import app.splash.SplashRoute
import ui.navigation.TextInfoDestination

/**
 * The app's navigation graphs, as compose-destinations' KSP step would generate them. The root
 * graph starts at the splash screen (app.destinations.Routes.DEFAULT).
 *
 * Destinations of the other feature screens plug in here, one line each, once their screens are in
 * the build: the text-to-image destination (route "text_to_image_route", where the splash goes),
 * image_to_image_route, image_to_image_styles_route (app.navigation2.ImageToImageStylesDestination),
 * history_route (app.navigation.HistoryRoute), crop_route, retouch_route, no_internet_route, and the
 * premium graph (prem_route, app.navigation4.PremRoute) as a nested graph.
 */
object NavGraphs {

    val root = NavGraph(
        destinations = listOf(
            SplashRoute,
            TextToImageDestination,
            HistoryDestination,
            CropDestination,
            RetouchDestination,
            ImageToImageDestination,
            ImageToImageStylesRoute,
            TextInfoDestination,
            WebViewDestination,
            NoInternetDestination,
            PremRoute,
        )
    )
}
