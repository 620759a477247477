package app.texttoimage2

/**
 * One-off effects the text-to-image view model sends to its screen ([GoBack], [GoToPremScreen],
 * [OnActiveTextToImageFeature]).
 */
abstract class UiEvent
