/*
 * One image entry: index, uri, optional upscaled uri and task id, and a premium flag.
 */
package app.image.domain

import android.net.Uri

data class ImageInfoDomainModel(
    val index: Int,
    val uri: Uri,
    val upscaledUri: Uri?,
    val upscaledTaskId: String?,
    val isPrem: Boolean,
)
