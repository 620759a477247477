package app.main

/** Events of the main screen (premium, web view, snackbars, no internet), sent by the main view models. */
abstract class MainScreenEvent

/** Main screen events that change the screen shown. */
abstract class MainNavigationEvent : MainScreenEvent()
