package webview

/** Web view screen event: leave the screen (go back). */
object WebViewEvent
