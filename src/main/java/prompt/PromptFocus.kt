@file:JvmName("PromptFocus")

package prompt

/**
 * Focuses (or unfocuses) the prompt field: the same path as the field's own focus change
 * ([PromptVisibility]), which stores isFocusedPrompt and sends [OnFocusedPrompt].
 * Called from Java as `PromptFocus.setPromptFocused(interactor, true)` (EnableFlagJob).
 */
fun StylesAndPromptViewModel.setPromptFocused(focused: Boolean) = onEvent(PromptVisibility(focused))
