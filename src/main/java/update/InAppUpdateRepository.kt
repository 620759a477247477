package update

/**
 * The in-app update manager under the name the view models use; the one class is
 * app.update.InAppUpdateManager (Play In-App Updates).
 */
typealias InAppUpdateRepository = app.update.InAppUpdateManager
