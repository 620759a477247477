/*
 * Navigation destination for the image-to-image styles screen. It takes no arguments, has empty
 * lifecycle hooks, and builds its content from two view models and two callbacks looked up in the
 * navigation scope.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.callback.ImageCallback
import app.callback.TextCallback
import app.navigation3.ImageToImageViewModel
import app.navigation3.StylesViewModel
import app.util.ImageToImageStylesScreen
import th.b_2 as NavScope

object ImageToImageStylesDestination : SaveImageEvent {

    override fun getRoute() = "image_to_image_styles_route"

    override fun getName() = "image_to_image_styles_route"

    override fun getArguments(): List<Any?> = listOf()

    override fun onEnter() = Unit

    override fun onExit() = Unit

    override fun parseArguments(arguments: Bundle?) = Unit

    @Composable
    override fun NavScope.Content() {

        // Dependencies provided by the navigation scope
        val deps = U()
        // Each lookup result is cast to the requested type, so a wrongly typed entry throws
        // ClassCastException here during composition.
        ImageToImageStylesScreen(
            deps.e(ImageToImageViewModel::class) as ImageToImageViewModel,
            deps.e(StylesViewModel::class) as StylesViewModel,
            deps.e(ImageCallback::class) as ImageCallback,
            deps.e(TextCallback::class) as TextCallback
        )
    }
}
