/*
 * Draws a check icon at the medium icon size, tinted with the text-on-image colour and centred
 * inside a box whose size comes from the caller's modifier.
 */
package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.appColors
import ui.appDimens

/** The check mark drawn centred over a selected item. */
@Composable
fun SelectionMark(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // With no content description, accessibility services treat the mark as decorative and
        // skip it.
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(appDimens().iconMedium),
            tint = appColors().textOnImage,
        )
    }
}
