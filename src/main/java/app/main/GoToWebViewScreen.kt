/*
 * A MainScreenEvent that carries a single url string.
 */
package app.main

data class GoToWebViewScreen(val url: String) : MainScreenEvent()
