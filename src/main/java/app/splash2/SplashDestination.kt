package app.splash2

/** Where the splash screen goes when its wait is over. */
enum class SplashDestination {
    /** Leave the splash for the text-to-image screen. */
    SPLASH,
}
