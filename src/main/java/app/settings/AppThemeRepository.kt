package app.settings

import netcheck.NetChecker
import pages.PageSource

/**
 * The appearance settings: theme mode and animation preferences. Implemented by
 * AppearancePreferences.
 */
interface AppThemeRepository {
    val themeMode: PageSource
    val animation: NetChecker
}
