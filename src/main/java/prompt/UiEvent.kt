package prompt

/**
 * Input events of the styles-and-prompt panel, handled by [StylesAndPromptViewModel.onEvent].
 * Open (not sealed) because several events are Java singletons.
 */
abstract class UiEvent
