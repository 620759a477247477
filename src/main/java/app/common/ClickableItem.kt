package app.common

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes an item clickable while enabled. */
fun Modifier.clickableItem(onClick: () -> Unit, enabled: Boolean = true): Modifier =
    clickable(enabled = enabled, onClick = onClick)
