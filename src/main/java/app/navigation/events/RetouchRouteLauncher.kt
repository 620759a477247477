/*
 * Builds one RetouchRouteEffect from its dependencies and passes it every effect from the flow.
 * Each collected effect is handled to completion before the next one, and invoke returns only when
 * the flow ends or its coroutine is cancelled.
 */
package app.navigation.events

import app.callback.TextCallback
import app.navigation3.NavigatorHost
import app.navigation3.RetouchRouteNavigator
import app.retouch.RetouchEvent as RetouchEffect
import bitmap.DrawingController
import kotlinx.coroutines.flow.Flow

class RetouchRouteLauncher(
    private val flow: Flow<RetouchEffect>,
    private val analytics: TextCallback,
    private val retryAction: RetouchRouteNavigator,
    private val navigator: NavigatorHost,
    private val bitmapSaver: DrawingController
) {

    suspend operator fun invoke() {

        val effect = RetouchRouteEffect(
            analytics,
            retryAction,
            navigator,
            bitmapSaver
        )
        flow.collect { effect.invoke(it) }
    }

}
