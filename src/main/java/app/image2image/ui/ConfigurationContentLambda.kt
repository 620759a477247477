/*
 * Holds every argument of a UiFunctions.actionButton call and replays them when invoked with a
 * composer, ignoring the changedFlags parameter it receives.
 */
package app.image2image.ui

import android.content.res.Configuration
import flags.ChangedFlags
import helpers.UiFunctions
import kotlin.jvm.internal.Lambda
import modifier.UiModifier
import runtime.ComposeContext

class ConfigurationContentLambda(
    @JvmField val modifier: UiModifier?,
    @JvmField val density: Float,
    @JvmField val configuration: Configuration,
    @JvmField val seed: Long,
    @JvmField val title: String,
    @JvmField val onAction: (Any?, Any?) -> Any?,
    @JvmField val onDismiss: () -> Any?,
    @JvmField val flags: Int,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), (ComposeContext, Int) -> Unit {

    override fun invoke(composer: ComposeContext, changedFlags: Int) {
        // The stored flags get bit 1 set before going through ChangedFlags.updateChangedFlags,
        // while changed is passed through untouched as the final argument.
        UiFunctions.actionButton(
            modifier,
            density,
            configuration,
            seed,
            title,
            onAction,
            onDismiss,
            composer,
            ChangedFlags.updateChangedFlags(flags or 1),
            changed
        )
    }
}
