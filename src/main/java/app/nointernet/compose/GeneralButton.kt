package app.nointernet.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import prompt.GeneralButtonType
import ui.appSpacing

/**
 * The icon beside the bottom button's label: on to the next step (CONTINUE), write the prompt
 * (DESCRIBE), try again (GENERATE, shown only in the error state).
 */
@Composable
fun GeneralButtonIcon(state: GeneralButtonType) {
    val icon = when (state) {
        GeneralButtonType.CONTINUE -> Icons.AutoMirrored.Filled.ArrowForward
        GeneralButtonType.DESCRIBE -> Icons.Filled.Edit
        GeneralButtonType.GENERATE -> Icons.Filled.Refresh
    }
    Icon(imageVector = icon, contentDescription = null)
}

/** The bottom button of the prompt and styles panel. */
object DispatchLambdaHolder {
    /** A button with [text], led by [icon] when there is one. */
    @Composable
    fun render(
        modifier: Modifier,
        onClick: () -> Unit,
        icon: (@Composable () -> Unit)?,
        enabled: Boolean,
        text: String,
    ) {
        Button(onClick = onClick, modifier = modifier, enabled = enabled) {
            if (icon != null) {
                icon()
                Spacer(Modifier.width(appSpacing().small))
            }
            Text(text = text)
        }
    }
}
