/*
 * ImagesDialogAction pairing a Uri with one image's presentation info.
 */
package app.images

import android.net.Uri
import app.image.model.ImageInfoPresentationModel

class ImageUriAction(
    val uri: Uri,
    val imageInfo: ImageInfoPresentationModel,
) : ImagesDialogAction()
