/*
 * Holds content, enabled, click, long-click, shape and colors lambdas plus an Int, and on invoke
 * passes them with the received composer to q.g.
 */
package app.ui.content

import flags.ChangedFlags
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.q
import runtime.ComposeContext

class SurfaceContentLambda(
    @JvmField val content: (Any?) -> Any?,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Any?,
    @JvmField val onLongClick: () -> Any?,
    @JvmField val shape: () -> Any?,
    @JvmField val colors: (Any?, Any?, Any?) -> Any?,
    @JvmField val elevation: Int,
) : Lambda<Unit>(2), (ComposeContext, Int) -> Unit {

    override fun invoke(composer: ComposeContext, changed: Int) {
        // The incoming changed parameter is ignored. The stored elevation value is or'ed with 1
        // and run through ChangedFlags.updateChangedFlags as the final argument rather than passed
        // on its own.
        q.g(
            content,
            enabled,
            onClick,
            onLongClick,
            shape,
            colors,
            composer,
            ChangedFlags.updateChangedFlags(elevation or 1)
        )
    }
}
