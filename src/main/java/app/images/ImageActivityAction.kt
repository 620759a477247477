/*
 * ImagesDialogAction pairing an optional Activity with one image's presentation info.
 */
package app.images

import android.app.Activity
import app.image.model.ImageInfoPresentationModel

class ImageActivityAction(
    val activity: Activity?,
    val imageInfo: ImageInfoPresentationModel,
) : ImagesDialogAction()
