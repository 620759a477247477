package navargs

/** The navigation-arguments class of the web view screen (the same arguments as [routes.WebViewRoute]). */
typealias WebViewNavArgs = routes.WebViewRoute
