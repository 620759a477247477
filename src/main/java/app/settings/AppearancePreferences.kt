package app.settings

import netcheck.NetChecker
import pages.PageSource

/**
 * Holds the theme mode and animation preferences behind the theme repository.
 */
class AppearancePreferences(
    override val themeMode: PageSource,
    override val animation: NetChecker
) : AppThemeRepository
