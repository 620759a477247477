/*
 * Draws one settings row as a filled, rounded card set in from the screen sides. A row with no
 * click handler is static. Spacing, colours and type come from the app theme, and the caller
 * groups rows through shape and topPadding.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.appColors
import ui.appSpacing
import ui.appTypography

/**
 * One row of the drawer settings: icon, title and an optional trailing control, on a card whose
 * [shape] rounds the corners of the group it belongs to. [topPadding] separates groups.
 */
@Composable
fun SettingsItem(
    title: String,
    icon: @Composable () -> Unit,
    shape: Shape,
    trailingContent: (@Composable () -> Unit)? = null,
    topPadding: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
) {
    val spacing = appSpacing()
    // Modifier order matters. Top padding sits outside the card, and the side inset comes before
    // clip so the card stays off the edges. Clip comes before background and clickable so the fill
    // and the ripple follow the shape. The inner padding comes last, so taps anywhere on the card
    // count.
    Row(
        modifier = Modifier
            .padding(top = topPadding)
            .fillMaxWidth()
            .padding(horizontal = spacing.horizontal)
            .clip(shape)
            .background(appColors().tertiary1)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = spacing.medium, vertical = spacing.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        icon()
        Spacer(modifier = Modifier.width(spacing.medium))
        // weight(1f) gives the title all spare width, which pushes any trailing control to the end
        // edge.
        Text(text = title, style = appTypography().bodyMedium, color = appColors().textPrimary, modifier = Modifier.weight(1f))
        if (trailingContent != null) trailingContent()
    }
}
