package app.retouch

/**
 * What the retouch view model tells its screen: go back, open the crop screen, open the styles screen,
 * or save the drawing. The singletons (GoBackEvent, GoToCropScreenEvent, …) are Java classes.
 */
abstract class RetouchEvent
