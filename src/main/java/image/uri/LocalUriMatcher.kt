/*
 * Uri predicate with two modes picked by kind; matches inspects only the scheme, authority and
 * path segments and never opens the uri.
 */
package image.uri

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import r5.e_2

// Kind 1 matches local file uris (but not assets), any other kind matches android.resource uris.
class LocalUriMatcher(private val kind: Int) : UriMatcher {
    fun matches(uri: Uri): Boolean {
        when (kind) {
            1 -> {
                val bitmapConfigs: Array<Bitmap.Config> = e_2.a
                if (uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == "android_asset") {
                    return false
                }
                val scheme = uri.scheme
                return (scheme == null || scheme == ContentResolver.SCHEME_FILE) && (uri.path ?: "").startsWith('/') && uri.pathSegments.firstOrNull() != null
            }
            else -> {
                if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
                    return false
                }
                val authority = uri.authority
                return if (authority == null || authority.isBlank()) false else uri.pathSegments.size == 2
            }
        }
    }
}
