/*
 * Wraps one image's presentation info as an ImagesDialogAction subtype.
 */
package app.images

import app.image.model.ImageInfoPresentationModel

class ShareImageAction(val imageInfo: ImageInfoPresentationModel) : ImagesDialogAction()
