/*
 * Returns a click handler that sends onAction a save action for kind 0, a download action for kind
 * 1, and an open action with the image URL for any other kind.
 */
package app.gallery.generate

import model.GeneratedImage
import app.images.DownloadImageAction
import state.OpenImageAction
import app.images.SaveImageAction

fun ClickAction(onAction: (Any) -> Unit, item: GeneratedImage, kind: Int): () -> Unit = {
    when (kind) {
        0 -> onAction(SaveImageAction(item))
        1 -> onAction(DownloadImageAction(item))
        else -> onAction(OpenImageAction(item.url, item))
    }
}
