/*
 * UiEvent carrying a new prompt TextFieldValue, which is stored into state unchanged.
 */
package prompt

import androidx.compose.ui.text.input.TextFieldValue

class PromptChangedEvent(
    val textFieldValue: TextFieldValue
) : UiEvent()
