/*
 * Makes an element clickable with no press feedback: indication is null, and composed gives each
 * use site its own remembered interaction source.
 */
package app.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A click without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit, enabled: Boolean = true): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}
