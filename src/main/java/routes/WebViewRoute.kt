package routes

/** Navigation arguments of web_view_route/{url}. */
data class WebViewRoute(val url: String)
