package app.imagetoimage2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** The picked photo is in the phone bitmap saver: the screen goes on to retouch it. */
object ClearLoadingEvent

/** The screen opens the gallery picker. */
object ImageTitleEvent

/** Reads the image behind [uri]; null when it can't be opened or decoded. */
fun decodeBitmapFromUri(context: Context, uri: Uri): Bitmap? =
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
