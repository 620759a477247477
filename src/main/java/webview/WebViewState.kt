/*
 * Holds one URL string; equality, hashing and copying come from the data class.
 */
package webview

data class WebViewState(
    val url: String
)
