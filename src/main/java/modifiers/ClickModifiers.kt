package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clicks closer together than this are dropped. */
private const val CLICK_THROTTLE_MS = 300L

/**
 * A click that ignores repeats within 300 ms (double taps), without a ripple.
 */
fun Modifier.onSingleClick(onClick: () -> Unit, enabled: Boolean = true): Modifier = composed {
    val lastClick = remember { longArrayOf(0L) }
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
    ) {
        val now = System.currentTimeMillis()
        if (now - lastClick[0] >= CLICK_THROTTLE_MS) {
            lastClick[0] = now
            onClick()
        }
    }
}

/** A list or grid item click, with the default ripple. */
fun Modifier.onItemClick(onClick: () -> Unit, enabled: Boolean = true): Modifier =
    clickable(enabled = enabled, onClick = onClick)
