package app.premium.tasks

import app.prem.billing.PremState
import app.ads2.v4_2
import md.a_2
import s.b0_2
import s.d_2

// Without the flag the value animates straight to endValue; otherwise it waits, then animates to startValue with a repeated spec.
suspend fun delayedEmitCoroutine(
    config: PremState,
    delayMillis: Long,
    collector: d_2,
    startValue: Float,
    bufferSize: Int,
    endValue: Float,
) {
    if (!config.isAnimEnabled) {
        val state = v4_2.y0(bufferSize, 0, null, 6)
        d_2.c(collector, endValue, state)
        // Returning here skips the delay, so a disabled config emits endValue immediately.
        return
    }
    a_2.M(delayMillis)
    val state = v4_2.g0(v4_2.y0(bufferSize, 0, b0_2.a, 2), 2, 4)
    d_2.c(collector, startValue, state)
}
