package app.placeholder

import androidx.compose.ui.graphics.ImageBitmap

/** Shown where no photo has been picked yet: a single transparent pixel. */
val EmptyImage: ImageBitmap by lazy { ImageBitmap(1, 1) }
