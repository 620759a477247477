package imagesave

import android.net.Uri
import app.network.NetworkResult

// Results of ImageFileStore.saveBitmap: the same classes as app.network.NetworkResult, so callers
// can check them as Success (value = the file's Uri) / Failure (message).
typealias ImageSaveResult = NetworkResult<Uri>
typealias ImageSaveSuccess = NetworkResult.Success<Uri>
typealias ImageSaveError = NetworkResult.Failure
