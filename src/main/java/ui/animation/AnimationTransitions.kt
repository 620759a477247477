/*
 * Holds enter and exit transitions built from TrackingDispatcher by default; the pop transitions
 * reuse those same enter and exit objects unless given.
 */
package ui.animation

import app.navigation.events.DependencyProvider
import app.tracking.TrackingDispatcher

class AnimationTransitions (
    val enterTransition: EnterAnimation = TrackingDispatcher(12),
    val exitTransition: ExitAnimation = TrackingDispatcher(13),
    val popEnterTransition: EnterAnimation = enterTransition,
    val popExitTransition: ExitAnimation = exitTransition
) {

    companion object {
        /**
         * Built on first access by DependencyProvider.TRIPLE_FACTORY.
         */
        private val defaultAnimation: Lazy<Any?> = lazy(
            DependencyProvider.TRIPLE_FACTORY
        )
    }
}
