/*
 * An event carrying the two bitmaps the dispatcher saves before opening the styles screen.
 */
package app.navigation.events

import android.graphics.Bitmap

class RetouchImages(
    val retouchImage: Bitmap,
    val retouchApiImage: Bitmap,
) : RetouchEvent()
