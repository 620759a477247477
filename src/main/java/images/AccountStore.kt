package images

import android.graphics.Bitmap
import android.net.Uri
import imagesave.ImageSaveResult

/**
 * Where generated images are kept as files (implemented by ImageFileStore).
 */
interface AccountStore {

    /** Saves image as a PNG file; Success carries the file's Uri. */
    fun saveBitmap(image: Bitmap): ImageSaveResult

    /** Deletes the file behind uri; throws when it is missing or cannot be deleted. */
    fun deleteFile(uri: Uri)
}
