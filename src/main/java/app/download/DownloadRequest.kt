package app.download

import android.net.Uri

/** An app image (file or content uri) to copy into the user's gallery under [displayName]. */
data class DownloadRequest(
    val uri: Uri,
    val displayName: String,
)

fun Uri.toDownloadRequest(): DownloadRequest =
    DownloadRequest(this, lastPathSegment?.substringBeforeLast('.') ?: "artiflow_${System.currentTimeMillis()}")
