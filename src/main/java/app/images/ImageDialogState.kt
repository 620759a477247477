/*
 * Immutable snapshot of the images dialog state. It holds loading and ad-unlock flags, the id of
 * the shown image batch, the dialog and intermediate-image models, the storage-permission dialog
 * flag, upscale fetch entries and an Int for image generation jobs loading.
 */
package app.images

import app.image.domain.UpscaledImageFetchInfoDomainModel
import app.image.model.BratevioIntermediateImagePresentationModel
import presentation.ImagesDialogPresentationModel

data class ImageDialogState(
  val isLoading: Boolean,
  val isAvailableAdUnlockImages: Boolean,
  val currentShowingImagesId: Long?,
  val imagesDialogPresentationModel: ImagesDialogPresentationModel?,
  val intermediateImage: BratevioIntermediateImagePresentationModel?,
  val visibleCustomDialogStoragePermission: Boolean,
  val upscaledListFetch: List<UpscaledImageFetchInfoDomainModel>,
  val jobsImagesGenerationLoading: Int,
)
