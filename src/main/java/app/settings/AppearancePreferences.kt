package app.settings

import animation.NetChecker
import theme.PageSource

/**
 * Holds the theme mode and animation preferences behind the theme repository.
 */
class AppearancePreferences(
    val themeModePref: PageSource,
    val animationPref: NetChecker
) : AppThemeRepository
