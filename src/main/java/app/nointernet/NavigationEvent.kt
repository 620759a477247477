package app.nointernet

/**
 * Navigation events of the no-internet screen (GoBack: connection is back, leave the screen).
 */
abstract class NavigationEvent
