/*
 * Carries one image's presentation info as an ImagesDialogAction subtype.
 */
package app.images

import app.image.model.ImageInfoPresentationModel

class SaveImageAction(val imageInfo: ImageInfoPresentationModel) : ImagesDialogAction()
