/*
 * Builds a full-width bottom button inside an animated visibility scope and passes it to
 * DispatchLambdaHolder.render with its text, icon, enabled flag and click handler. The button
 * reports its layout coordinates through onHidden each time it is positioned. Its label comes from
 * the state's string resource.
 */
package app.nointernet.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import app.theme.ComposeHelpers
import prompt.GeneralButtonType

/** [AnimatedVisibilityScope] content that renders the bottom button area. */
@Composable
fun AnimatedVisibilityScope.SlideBottomHidingContent(
    onHidden: (LayoutCoordinates) -> Unit,
    state: GeneralButtonType,
    showErrorState: Boolean,
    onClick: () -> Unit,
) {
    val modifier = Modifier
        .fillMaxWidth()
        .graphicsLayer { }
        .onGloballyPositioned(remember(onHidden) { { coordinates: LayoutCoordinates -> onHidden(coordinates) } })
        .padding(bottom = ComposeHelpers.getAppSpacing().bottomPadding)
        .padding(horizontal = ComposeHelpers.getAppSpacing().horizontalPadding)
    val text = stringResource(state.label)
    // Only CONTINUE disables the button; every other state stays clickable.
    val isEnabled = state != GeneralButtonType.CONTINUE
    // No icon while the generate button is shown without the error state
    val content: (@Composable () -> Unit)? =
        if (state == GeneralButtonType.GENERATE && !showErrorState) null else { { GeneralButtonIcon(state) } }
    DispatchLambdaHolder.render(
        modifier = modifier,
        onClick = onClick,
        icon = content,
        enabled = isEnabled,
        text = text,
    )
}
