/*
 * Shows the progress indicator at its default size when compact, otherwise one fixed to the
 * theme's small size, both in the progress color.
 */
package app.gallery.generate

import androidx.compose.runtime.Composable
import components.ProgressIndicator
import components.SizedProgressIndicator
import app.theme.AppTheme

@Composable
fun LoadingIndicator(compact: Boolean) {
    if (compact) {
        ProgressIndicator(color = AppTheme.colors.progress)
    } else {
        SizedProgressIndicator(size = AppTheme.sizes.small, color = AppTheme.colors.progress)
    }
}
