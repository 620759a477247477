package app.images

/**
 * Events of the images dialog, handled by [ImagesInteractor.onEvent].
 * Open (not sealed) because several events are Java singletons.
 */
abstract class ImagesDialogAction
