/*
 * Draws the prompt editor: an optional title, then a text field inside a frame whose gradient
 * border fades in while expanded. While the text is empty it shows a placeholder hint and, when a
 * callback is given, a placeholder action; once text exists it shows a clear button and a
 * character count. Values come in only through the constructor, and every edit, clear, placeholder
 * tap and keyboard Done goes back out through the callbacks, so the caller owns textValue and must
 * pass each new value back in before the field changes. The highlight animation is the only state
 * kept here.
 */
package app.nointernet.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import com.lanvivan.artiflow.R
import common.AnimatedVisibilityBox
import common.animatedColor
import common.animatedDp
import modifiers.onSingleClick
import ui.appColors
import ui.appCorners
import ui.appDimens
import ui.appDurations
import ui.appSpacing
import ui.appTypography

/**
 * Content shown while the search bar is visible: an optional title, the prompt
 * input field with a gradient border, and the overlays around it.
 */
class SearchBarContent(
    val visible: Boolean,
    val enabled: Boolean,
    val focusRequester: FocusRequester,
    val textValue: TextFieldValue,
    val focusManager: FocusManager,
    val expanded: Boolean,
    val onDone: (String) -> Unit,
    val onValueChange: (TextFieldValue) -> Unit,
    val onPlaceholderClick: (() -> Unit)?,
    val onClear: () -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            if (visible) {
                // Tapping the title clears focus, taking it off the text field; when enabled is
                // false the title ignores taps.
                Text(
                    text = stringResource(R.string.enter_prompt),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = enabled) { focusManager.clearFocus() }
                        .padding(start = appSpacing().small, bottom = appSpacing().extraLarge),
                    color = appColors().textPrimary,
                    style = appTypography().titleSmall
                )
            }

            // The focusRequester is attached to this outer box rather than the field. The clear
            // button is placed in this box too, so it can sit over the frame's corner.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
            ) {
                // Holds the highlight opacity from 0 to 1; remember keeps the current value across
                // recompositions instead of restarting at 0.
                val highlight = remember { Animatable(0f) }
                val duration = appDurations().slow
                // Keyed on expanded, so each change cancels the running animation and starts a new
                // one from the current value. For example, collapsing at 0.4 animates from 0.4
                // back down to 0.
                LaunchedEffect(expanded) {
                    highlight.animateTo(if (expanded) 1f else 0f, tween(duration))
                }
                val borderBrush = appColors().accentGradient
                // In this block enabled only changes the border thickness, animated between the
                // active and normal widths; the text field receives no enabled flag.
                val borderWidth = animatedDp(
                    if (enabled) appDimens().borderWidthActive else appDimens().borderWidth
                )

                // Frame that fades in the gradient while expanded; the padding leaves a border of
                // borderWidth around the field
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(appCorners().medium))
                        .background(appColors().inputBackground)
                        .drawBehind { drawRect(brush = borderBrush, alpha = highlight.value) }
                        .padding(borderWidth)
                ) {
                    // The field paints its own background over the frame, which hides the gradient
                    // everywhere except the borderWidth ring. onDone sends textValue.text as of
                    // the last composition. The field grows from three lines up to eight.
                    BasicTextField(
                        value = textValue,
                        onValueChange = onValueChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(appCorners().medium))
                            .background(animatedColor(appColors().inputBackground, false))
                            .padding(appSpacing().large),
                        textStyle = appTypography().bodyMedium,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { onDone(textValue.text) }),
                        maxLines = 8,
                        minLines = 3,
                        cursorBrush = SolidColor(appColors().textPrimary)
                    )

                    // The placeholder action is composed only when a callback was supplied; with
                    // null, nothing is drawn at the bottom.
                    val placeholderClick = onPlaceholderClick
                    if (placeholderClick != null) {
                        // Like the hint below it, this is visible only while the text is empty.
                        // The hint has no exit transition, so it disappears at the first typed
                        // character but fades back in after a clear.
                        AnimatedVisibilityBox(
                            visible = textValue.text.isEmpty(),
                            modifier = Modifier
                                .onSingleClick(onClick = { placeholderClick() }, enabled = true)
                                .padding(horizontal = appSpacing().medium, vertical = appSpacing().extraSmall)
                                .align(Alignment.BottomCenter),
                            content = SearchBarSlots.placeholderAction
                        )
                    }

                    // Placeholder hint while the field is empty
                    androidx.compose.animation.AnimatedVisibility(
                        visible = textValue.text.isEmpty(),
                        modifier = Modifier
                            .padding(appSpacing().large)
                            .align(Alignment.TopStart),
                        enter = fadeIn(tween(appDurations().fast)),
                        exit = ExitTransition.None,
                        content = SearchBarSlots.placeholder
                    )
                }

                // Aligned in the outer box at the top-end corner over the frame. It appears once
                // any text exists and calls onClear, which has to reset textValue for the field to
                // empty.
                AnimatedVisibilityBox(
                    visible = textValue.text.isNotEmpty(),
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    IconButton(onClick = onClear) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }

            AnimatedVisibilityBox(
                visible = textValue.text.isNotEmpty(),
                modifier = Modifier.padding(end = appSpacing().extraSmall, top = appSpacing().extraSmall)
            ) {
                // Shows the number of characters, so "hello" shows 5; its visibility flag is false
                // for empty text.
                Text(text = textValue.text.length.toString())
            }
        }
    }
}
