package app.coil.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        // Resource URIs carry the night-mode bits, so day and night variants cache under separate
        // keys, e.g. "<uri>-32" in night mode.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Always include the UI mode flags in the cache key if this is a app resource.
            val uiMode = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$data-$uiMode"
        } else {
            data.toString()
        }
    }
}
