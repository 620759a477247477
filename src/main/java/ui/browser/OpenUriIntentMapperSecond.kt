/*
 * Wraps the given URI in an ACTION_VIEW intent for opening it, and never returns null.
 */
package ui.browser

import android.content.Intent
import android.net.Uri

object OpenUriIntentMapperSecond: Function1<Uri, Intent?> {
    override fun invoke(uri: Uri): Intent? {
        return Intent(Intent.ACTION_VIEW, uri)
    }
}
