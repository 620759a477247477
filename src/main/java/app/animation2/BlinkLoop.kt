/*
 * Hides visible for durationMs, then shows it again, but only when enabled is set.
 */
package app.animation2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun blinkLoop(
    durationMs: Long,
    enabled: MutableState<Boolean>,
    visible: MutableState<Boolean>
) {
    if (enabled.value) {
        visible.value = false
        delay(durationMs)
        visible.value = true
    }
}
