package prompt

/**
 * One-off output events of the styles-and-prompt panel, sent through
 * [StylesAndPromptViewModel.eventFlow] (for example [OnFocusedPrompt]).
 */
abstract class PromptEvent
