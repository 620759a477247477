/*
 * Shows the loading overlay while state.isLoadingImage is true, in one of two ways chosen by kind.
 * Kind 0 hands visibility to OverlayHost, which wraps LoadingOverlay. Any other kind slides
 * RouteBody up from the bottom with a fade. Every tween in that branch uses
 * AppColors.animationDuration.
 */
package app.navigation3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import db.OverlayHost
import l0.s3_2
import sk.AppColors
import sk.currentRoute
import u3.s0_2
import app.main.MainState

class RouteContent(
    val state: MainState,
    val routeState: s3_2,
    val navController: s0_2,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Only 0 is matched, so every other value, negative ones included, takes the animated
        // branch.
        when (kind) {
            0 -> {
                OverlayHost(state.isLoadingImage) {
                    LoadingOverlay(state = state, routeState = routeState, navController = navController)
                }
            }
            else -> {
                // This is read outside the animated content on each recomposition. RouteBody gets
                // a flag telling it whether the current route is "text_to_image_route".
                val routeIsTextToImage = currentRoute(routeState) == "text_to_image_route"

                // Both offset lambdas return the full height it. The body starts one height below
                // its place and leaves the same way.
                AnimatedVisibility(
                    visible = state.isLoadingImage,
                    enter = slideInVertically(
                        animationSpec = tween(durationMillis = AppColors.animationDuration),
                        initialOffsetY = { it }
                    ) + fadeIn(animationSpec = tween(durationMillis = AppColors.animationDuration)),
                    exit = slideOutVertically(
                        animationSpec = tween(durationMillis = AppColors.animationDuration),
                        targetOffsetY = { it }
                    ) + fadeOut(animationSpec = tween(durationMillis = AppColors.animationDuration))
                ) {
                    RouteBody(
                        routeIsTextToImage = routeIsTextToImage,
                        routeState = routeState,
                        navController = navController
                    )
                }
            }
        }
    }

}
