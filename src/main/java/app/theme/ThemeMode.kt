package app.theme

/**
 * The app's colour scheme; the name is what the theme-mode preference stores.
 */
enum class ThemeMode {
    DARK,
    LIGHT,
}
