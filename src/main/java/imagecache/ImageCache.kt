package imagecache

import androidx.datastore.preferences.core.stringPreferencesKey
import json.JsonParser
import pages.PageSource

/**
 * Theme-mode preference: holds the ThemeMode name under KEY; unset means "DARK".
 */
class ImageCache(override val store: JsonParser) : PageSource {
    companion object {
        val KEY = stringPreferencesKey("THEME_MODE_KEY")
    }
}
