/*
 * Kind 0 navigates to the web view route with the given URL encoded into the path and returns
 * Unit; any other kind ignores its input and returns a DisposeAction built for the navigator.
 */
package app.navigation3

import android.net.Uri
import effects.DisposeAction
import androidx.navigation.NavHostController
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.spec.Direction

class WebViewRouteLambda(private val navigator: NavHostController, val kind: Int) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                val url = input as String
                // The placeholder literal and the empty string get special encodings; any other
                // URL goes through Uri.encode, which escapes slashes so they cannot split the
                // route.
                val arg = if (url == "{url}") "%02def%03".plus(Uri.encode(url)) else if (url.length == 0) "%02%03" else Uri.encode(url)
                navigator.navigate(Direction("web_view_route/" + arg))
                return Unit
            }
            // Result of the DisposableEffect keyed on the navigator
            else -> return DisposeAction(navigator, 9)
        }
    }
}
