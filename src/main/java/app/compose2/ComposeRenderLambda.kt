/*
 * A Compose render lambda that calls ComposeUtils.ImageSpacer with the stored height and default
 * flags, ignoring the changedFlags argument it receives.
 */
package app.compose2

import androidx.compose.runtime.Composer
import app.net.updateChangedFlags
import io.files.ComposeUtils

class ComposeRenderLambda(
    private val height: Float,
    private val flags: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changedFlags: Int) {
        // The lowest bit of the stored flags is set before updateChangedFlags, so stored flags
        // 0b0100 are passed as 0b0101.
        ComposeUtils.ImageSpacer(height, composer, updateChangedFlags(flags or 0b0001), defaultFlags)
    }
}
