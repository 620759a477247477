package app.destinations

import app.splash.SplashRoute
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Route

/** A destination of the root graph (compose-destinations' DestinationSpec). */
typealias BottomNavBarItem = DestinationSpec<*>

object Routes {
    /** Start route of the root graph: the splash screen. */
    val DEFAULT: Route = SplashRoute
}

/** The navigation arguments held by a SavedStateHandle, as a Bundle. */
fun androidx.lifecycle.SavedStateHandle.bundleOf(): android.os.Bundle =
    androidx.core.os.bundleOf(*keys().map { it to get<Any?>(it) }.toTypedArray())
