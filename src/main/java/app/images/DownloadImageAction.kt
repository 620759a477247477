/*
 * Holds one image's presentation info as an ImagesDialogAction subtype.
 */
package app.images

import app.image.model.ImageInfoPresentationModel

class DownloadImageAction(val imageInfo: ImageInfoPresentationModel) : ImagesDialogAction()
