/*
 * Runs one of ten preview or splash composables, picked by the integer kind, and hands it the
 * stored flags after adjusting them. The object is itself the two-argument composer callback, so
 * it can go wherever a (Composer, Int) -> Unit is expected.
 */
package app.dispatch2

import app.compose.ComposeHelpers
import app.net.FlagUtilsKt
import app.runtime.Composer
import app.util.ComposeUiHelpers
import io.files.ComposeUtils
import kotlin.jvm.internal.Lambda

class DispatchFunction(val flags: Int, val kind: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    // Runs the composable selected by kind with the stored flags.
    override fun invoke(composer: Composer, i: Int) {
        // Sets the lowest bit before conversion, so flags 4 becomes 5 and flags 5 stays 5.
        val changedFlags = FlagUtilsKt.updateChangedFlags(flags or 1)
        // Values 0 to 8 pick fixed targets, and any other kind, including a negative one, falls
        // through to PreviewExpanded.
        when (kind) {
            0 -> ComposeHelpers.PreviewLight(composer, changedFlags)
            1 -> ComposeHelpers.PreviewDark(composer, changedFlags)
            2 -> ComposeUtils.PreviewDefault(composer, changedFlags)
            3 -> ComposeUiHelpers.previewFirstScreen(composer, changedFlags)
            4 -> ComposeHelpers.PreviewCompact(composer, changedFlags)
            5 -> ComposeUtils.PreviewAlternate(composer, changedFlags)
            6 -> ComposeUiHelpers.previewSecondScreen(composer, changedFlags)
            7 -> ComposeHelpers.SplashContent(composer, changedFlags)
            8 -> ComposeUtils.PreviewVariant(composer, changedFlags)
            else -> ComposeHelpers.PreviewExpanded(composer, changedFlags)
        }
    }
}
