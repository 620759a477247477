/*
 * Draws one entry of a lazy list of options: the option's image, its title over a darkening
 * gradient, and a tinted overlay with a selection mark when this option is selected. A tap reports
 * the option through onOptionSelected. The caller has to pass back the new selectedOption before
 * the highlight moves to this item.
 */
package app.nointernet.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import common.animatedColor
import modifiers.onItemClick
import app.image.model.ImageStyleModel as StyleOption
import ui.appAlphas
import ui.appColors
import ui.appCorners
import ui.appSpacing
import ui.appTypography
import widgets.SelectionMark

/**
 * List item showing one option as an image with its title and a selection overlay.
 */
class SelectableOptionItem(
    val options: List<StyleOption>,
    val selectedOption: StyleOption,
    val onOptionSelected: (StyleOption) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within options, as it does when the lazy list has options.size items; any
        // other index throws.
        val option = options[index]
        // Selection is decided by equals, so an equal but distinct option instance also counts as
        // selected.
        val selected = (selectedOption == option)

        // Tapping the item that is already selected does nothing, so the callback fires only when
        // the selection would change.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(appCorners().medium))
                .onItemClick(onClick = { if (!selected) onOptionSelected(option) }, enabled = true)
        ) {
            Image(
                painter = painterResource(option.imageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )

            // Darkening gradient behind the title
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.5f to appColors().scrim.copy(alpha = appAlphas().medium)
                        )
                    )
            ) {
                // The title sits on a gradient that is transparent at the top and reaches the
                // scrim colour, at medium opacity, at half height, then keeps that colour down to
                // the bottom.
                Text(
                    text = stringResource(option.titleRes),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(appSpacing().small),
                    color = appColors().textOnImage,
                    textAlign = TextAlign.Center,
                    style = appTypography().labelMedium
                )
            }

            // matchParentSize makes the overlay cover the whole item without changing the item's
            // measured size.
            Box(
                modifier = Modifier
                    .background(animatedColor(appColors().primary.copy(alpha = appAlphas().low), selected))
                    .matchParentSize(),
                contentAlignment = Alignment.Center
            ) {
                if (selected) {
                    SelectionMark(modifier = Modifier.fillMaxSize())
                }
            }
        }
    }
}
