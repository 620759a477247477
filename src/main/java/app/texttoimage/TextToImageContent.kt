/*
 * Lays out the text-to-image panel from a StylesAndPromptState that it receives and never changes
 * itself. Each control turns user input into either a panel UiEvent (onPromptEvent) or a screen
 * action (onAction). What the panel shows follows from the state fields: the mode and
 * stylesVisible decide whether the styles grid appears, generalButtonType sets both the main
 * button's label and what it sends, and isAllowedToSendRequest switches input on and off together.
 * The images dialog and the ad-failure dialog are drawn over the column.
 */
package app.texttoimage

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.image.model.ImageStyleModel
import com.lanvivan.artiflow.R
import prompt.ClearPromptFieldValue
import prompt.CloseNeedShowAdDialog
import prompt.GeneralButtonType
import prompt.GenerationMode
import prompt.PromptChangedEvent
import prompt.PromptImageValue
import prompt.PromptStyleValue
import prompt.PromptVisibility
import prompt.StylesAndPromptState
import prompt.UiEvent

/** Longest prompt the panel accepts (StylesAndPromptViewModel.generate refuses 400 and more). */
const val MAX_PROMPT_LENGTH = 399

/**
 * The text-to-image screen without its view model: the prompt field, the random-prompt button,
 * the styles grid (in [GenerationMode.STYLES]) and the main button. Panel input goes to
 * [onPromptEvent] (StylesAndPromptViewModel.onEvent), screen actions to [onAction]
 * (TextToImageViewModel.handleEvent). [imagesDialog] is drawn on top (the images dialog).
 */
@Composable
fun TextToImageContent(
    state: StylesAndPromptState,
    onPromptEvent: (UiEvent) -> Unit,
    onAction: (TextToImageAction) -> Unit,
    modifier: Modifier = Modifier,
    imagesDialog: @Composable () -> Unit = {},
) {
    // This walks the ContextWrapper chain to an Activity and gives null if there is none; in that
    // case a GENERATE tap does nothing.
    val activity = LocalContext.current.findActivity()
    // Either flag is enough to show the grid, so it can appear while the mode is still PROMPT.
    val stylesShown = state.stylesVisible || state.stylesAndPromptType == GenerationMode.STYLES

    // A Box draws later children on top, which lets both dialogs overlay the column.
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            PromptField(state = state, onPromptEvent = onPromptEvent)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The counter only displays the length, for example 120 characters gives
                // "120/399"; this code does not truncate the field.
                Text(
                    text = "${state.promptFieldValue.text.length}/$MAX_PROMPT_LENGTH",
                    style = MaterialTheme.typography.labelSmall
                )
                // The random prompt is a screen action, not a panel event, so TextToImageViewModel
                // handles it rather than the panel.
                TextButton(
                    modifier = Modifier.testTag("random_prompt"),
                    onClick = { onAction(RandomPromptAction.INSTANCE) }
                ) {
                    Text(text = stringResource(R.string.random_prompt))
                }
            }

            // When shown, the grid takes the remaining height through weight(1f); otherwise the
            // Spacer takes that space, so the main button stays at the bottom in both cases.
            if (stylesShown) {
                Text(
                    text = stringResource(R.string.styles),
                    style = MaterialTheme.typography.titleMedium
                )
                // While a request is not allowed, the grid items cannot be tapped.
                StylesGrid(
                    modifier = Modifier.weight(1f),
                    selected = state.selectedStyle,
                    enabled = state.isAllowedToSendRequest,
                    onSelect = { onPromptEvent(PromptImageValue(it)) }
                )
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }

            // The click reads generalButtonType from the state of the latest composition, so the
            // label and the action always match.
            GeneralButton(
                type = state.generalButtonType,
                enabled = state.isAllowedToSendRequest,
                onClick = {
                    when (state.generalButtonType) {
                        // From the prompt on to picking a style.
                        GeneralButtonType.CONTINUE -> onPromptEvent(PromptStyleValue(GenerationMode.STYLES))
                        // Back to describing the image.
                        GeneralButtonType.DESCRIBE -> onPromptEvent(PromptStyleValue(GenerationMode.PROMPT))
                        // GENERATE needs the Activity, which is wrapped in OtherActivityHolder for
                        // the screen's handler.
                        GeneralButtonType.GENERATE -> activity?.let { onAction(OtherActivityHolder(it)) }
                    }
                }
            )
        }

        // The dialog is drawn after the column, so it lies over the panel.
        imagesDialog()

        // Both the OK button and dismissal send the same close event; the dialog stays up until
        // the state flag is cleared.
        if (state.isVisibleNeedAdDialog) {
            AlertDialog(
                onDismissRequest = { onPromptEvent(CloseNeedShowAdDialog.INSTANCE) },
                confirmButton = {
                    TextButton(onClick = { onPromptEvent(CloseNeedShowAdDialog.INSTANCE) }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                text = { Text(text = stringResource(R.string.failed_to_load_advertisement)) }
            )
        }
    }
}

/** The prompt text field: focus changes go out as [PromptVisibility], the clear icon as [ClearPromptFieldValue]. */
@Composable
private fun PromptField(
    state: StylesAndPromptState,
    onPromptEvent: (UiEvent) -> Unit,
) {
    // The field is controlled: a keystroke appears only after the view model puts the
    // PromptChangedEvent value back into state.promptFieldValue.
    OutlinedTextField(
        value = state.promptFieldValue,
        onValueChange = { onPromptEvent(PromptChangedEvent(it)) },
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp)
            .testTag("prompt_field")
            .onFocusChanged { focus ->
                if (focus.isFocused != state.isFocusedPrompt) onPromptEvent(PromptVisibility(focus.isFocused))
            },
        enabled = state.isAllowedToSendRequest,
        label = { Text(text = stringResource(R.string.enter_prompt)) },
        placeholder = { Text(text = stringResource(R.string.type_what_you_want_to_create)) },
        trailingIcon = {
            if (state.promptFieldValue.text.isNotEmpty()) {
                // The clear icon appears only while the prompt has text.
                IconButton(onClick = { onPromptEvent(ClearPromptFieldValue.INSTANCE) }) {
                    // A null description leaves the icon unlabelled for accessibility services.
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    )
}

/** Three-column grid of [ImageStyleModel]; a tap on the selected style does nothing. */
@Composable
private fun StylesGrid(
    selected: ImageStyleModel?,
    enabled: Boolean,
    onSelect: (ImageStyleModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fixed(3) gives three equal columns whatever the screen width, with 8dp gaps on both axes.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.testTag("styles_grid"),
        contentPadding = PaddingValues(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Every ImageStyleModel entry is listed in declaration order; the list does not come from
        // state.
        items(ImageStyleModel.entries) { style ->
            val isSelected = style == selected
            // The clip comes before clickable, so the touch ripple keeps the rounded corners;
            // unselected items get a 0dp border in the surface colour.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .border(
                        BorderStroke(
                            width = if (isSelected) 3.dp else 0.dp,
                            color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface
                        ),
                        RoundedCornerShape(12.dp)
                    )
                    .clickable(enabled = enabled && !isSelected) { onSelect(style) }
                    .testTag("style_${style.name}"),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Crop with aspectRatio(1f) makes every thumbnail square, whatever the shape of
                // its source image.
                Image(
                    painter = painterResource(style.imageRes),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                )
                Text(
                    text = stringResource(style.titleRes),
                    style = MaterialTheme.typography.labelMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(4.dp)
                )
            }
        }
    }
}

/** The panel's main button, labelled by its [GeneralButtonType]. */
@Composable
private fun GeneralButton(
    type: GeneralButtonType,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // It is disabled under the same condition as the field and the grid, so no request can be sent
    // while one is not allowed.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("general_button")
    ) {
        // The label comes from the string resource that the button type holds.
        Text(text = stringResource(type.label))
    }
}

/** The activity behind a Compose context, or null when there is none. */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
