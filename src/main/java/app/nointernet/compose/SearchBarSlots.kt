package app.nointernet.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import com.lanvivan.artiflow.R
import ui.appAlphas
import ui.appColors
import ui.appTypography

/**
 * Fixed slot contents of SearchBarContent: the hint shown while the prompt is empty and the
 * action under it that fills in a random prompt.
 */
internal object SearchBarSlots {
    /** Medium alpha on the modifier and the colour, so the two multiply. */
    val placeholder: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            modifier = Modifier.alpha(appAlphas().medium),
            text = stringResource(R.string.type_what_you_want_to_create),
            style = appTypography().body,
            color = appColors().textPrimary.copy(alpha = appAlphas().medium),
        )
    }

    val placeholderAction: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.random_prompt),
            style = appTypography().linkText,
            color = appColors().accent,
        )
    }
}
