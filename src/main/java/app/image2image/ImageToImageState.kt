package app.image2image

/**
 * State of the image-to-image (pick a photo) screen. [isShowingDialog] is on while the picked photo
 * is being read (ShowLoadingEvent / DismissDialogEvent).
 */
data class ImageToImageState(
    val isDeletingAllItems: Boolean,
    val isDeletingOneItem: Boolean,
    val isShowingDialog: Boolean = false,
)
