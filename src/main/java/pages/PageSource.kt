package pages

import json.JsonParser

/**
 * The theme-mode preference (the stored ThemeMode name). Implemented by imagecache.ImageCache.
 */
interface PageSource {
    val store: JsonParser
}
