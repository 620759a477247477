package animation

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

class AnimRunCoroutine(
    val animData: AnimData,
    val startSize: IntSize,
    val config: AnimConfig
) : suspend (CoroutineScope) -> Unit {
    // Animates to [startSize] and reports the size change once the animation has finished
    override suspend fun invoke(scope: CoroutineScope) {
        val result = animData.anim.animateTo(startSize, config.spec)
        // Interrupted runs or runs that stop at a bound do not report.
        if (result.endReason == AnimationEndReason.Finished) {
            // Reports the stored animData.startSize and the final value, not the animation target.
            config.callback?.invoke(animData.startSize, result.endState.value)
        }
    }
}
