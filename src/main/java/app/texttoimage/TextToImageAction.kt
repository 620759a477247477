package app.texttoimage

/**
 * Actions of the text-to-image screen, handled by TextToImageViewModel.handleEvent.
 * Open (not sealed) because several actions are Java singletons.
 */
abstract class TextToImageAction
