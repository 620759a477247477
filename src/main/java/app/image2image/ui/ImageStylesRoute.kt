/*
 * Route value carrying the image Uri; toString prints it under the name
 * GoToImageToImageStylesScreen.
 */
package app.image2image.ui

import android.net.Uri

data class ImageStylesRoute(@JvmField val uri: Uri) : ImageStylesScreenRoute() {

    override fun toString(): String = "GoToImageToImageStylesScreen(uri=$uri)"
}
