/*
 * Draws a rounded card: a centered title, an optional subtitle, then a row of two equally wide
 * clickable texts split by a thin vertical divider. Every spacing, shape, color and text style
 * comes from the ComposeHelpers theme accessors, so the card follows the app theme. The caller's
 * modifier is applied first, and the card's own sizing, clipping and padding are chained after it.
 */
package app.ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import app.common.clickableItem
import app.theme.ComposeHelpers
import app.theme2.AppBorderWidthsProvider

/**
 * Rounded card with a centered title, an optional subtitle and two clickable texts
 * separated by a vertical divider.
 */
@Composable
fun TitledTextContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    firstButtonText: String,
    secondButtonText: String,
    onFirstButtonClick: () -> Unit,
    onSecondButtonClick: () -> Unit
) {
    // Modifier order matters here. The first horizontal padding comes before clip and background,
    // so it acts as an outer margin. The padding after background is inner spacing. The bottom
    // inner padding is only small because each button text adds its own medium vertical padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeHelpers.getAppSpacing().large)
            .clip(RoundedCornerShape(ComposeHelpers.getAppShapes().cornerRadius))
            .background(ComposeHelpers.getAppColors().dialogBackground)
            .padding(
                start = ComposeHelpers.getAppSpacing().extraLarge,
                top = ComposeHelpers.getAppSpacing().extraLarge,
                end = ComposeHelpers.getAppSpacing().extraLarge,
                bottom = ComposeHelpers.getAppSpacing().small
            )
    ) {
        // The title fills the width, so TextAlign.Center centers it across the whole card.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ComposeHelpers.getAppTypography().title
        )
        // With a null subtitle, both the spacer and the text are skipped. The title is then
        // followed only by the single large spacer before the buttons.
        if (subtitle != null) {
            Spacer(modifier = Modifier.height(ComposeHelpers.getAppSpacing().large))
            // This text has no fillMaxWidth, and the Column keeps its default Start alignment.
            // Center alignment therefore applies only within the text's own width.
            Text(
                text = subtitle,
                textAlign = TextAlign.Center,
                style = ComposeHelpers.getAppTypography().body
            )
        }
        Spacer(modifier = Modifier.height(ComposeHelpers.getAppSpacing().large))
        // The IntrinsicSize.Min height limits the row to its tallest child. The divider's
        // fillMaxHeight then matches the texts instead of taking the full height constraint.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each text has weight 1f, so the two share equally the width left after the spacers
            // and the divider. clickableItem comes before padding, so the touch area includes the
            // vertical padding.
            Text(
                text = firstButtonText,
                modifier = Modifier
                    .weight(1f)
                    .clickableItem(onFirstButtonClick, true)
                    .padding(vertical = ComposeHelpers.getAppSpacing().medium),
                color = ComposeHelpers.getAppColors().accent,
                textAlign = TextAlign.Center,
                style = ComposeHelpers.getAppTypography().body
            )
            Spacer(modifier = Modifier.width(ComposeHelpers.getAppSpacing().extraLarge))
            // The divider's height is the row height minus extraSmall at the top and at the
            // bottom.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = ComposeHelpers.getAppSpacing().extraSmall)
                    .width(ui.appDimens().divider)
                    .background(ComposeHelpers.getAppColors().divider)
            )
            Spacer(modifier = Modifier.width(ComposeHelpers.getAppSpacing().extraLarge))
            // This text mirrors the first one's weight, click handling and style.
            Text(
                text = secondButtonText,
                modifier = Modifier
                    .weight(1f)
                    .clickableItem(onSecondButtonClick, true)
                    .padding(vertical = ComposeHelpers.getAppSpacing().medium),
                color = ComposeHelpers.getAppColors().accent,
                textAlign = TextAlign.Center,
                style = ComposeHelpers.getAppTypography().body
            )
        }
    }
}
