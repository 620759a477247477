/*
 * Immutable snapshot of the styles-and-prompt screen's UI state. The view model's MutableStateFlow
 * replaces it whole through copy. isAllowedToSendRequest holds the inverse of the loading flag,
 * and generalButtonType switches between CONTINUE and DESCRIBE.
 */
package prompt

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import app.image.model.ImageStyleModel as Style

data class StylesAndPromptState(
    val isVisibleLoadingImage: Boolean,
    val isVisibleNeedAdDialog: Boolean,
    val loadingAdDialogVisible: Boolean,
    val stylesAndPromptType: GenerationMode?,
    val stylesVisible: Boolean,
    val promptVisible: Boolean,
    val generalButtonVisible: Boolean,
    val isFocusedPrompt: Boolean,
    val isAllowedToSendRequest: Boolean,
    val generalButtonType: GeneralButtonType,
    val generalButtonHeight: Dp,
    val selectedStyle: Style?,
    val promptFieldValue: TextFieldValue
)
