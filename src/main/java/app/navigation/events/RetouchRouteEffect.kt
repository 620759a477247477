/*
 * Handles one-off retouch effects. Going back sends a tracking string, two effects navigate, and
 * saving renders the drawing into two bitmaps and sends them down the controller's channel. invoke
 * suspends because that send can wait for a receiver.
 */
package app.navigation.events

import android.util.Log
import app.callback.TextCallback
import app.navigation3.NavigatorHost
import app.navigation3.RetouchRouteNavigator
import app.retouch.GoBackEvent
import app.retouch.GoToCropScreenEvent
import app.retouch.GoToImageToImageStylesScreenEvent
import app.retouch.OnSaveEvent
import app.retouch.RetouchEvent as RetouchEffect
import bitmap.DrawingController
import com.ramcosta.composedestinations.navigation.navigate as navigateTo
import app.crop.CropDestination as CropNavigation

class RetouchRouteEffect(
    private val analytics: TextCallback,
    private val retryAction: RetouchRouteNavigator,
    private val navigator: NavigatorHost,
    private val bitmapSaver: DrawingController,
) {

    suspend operator fun invoke(event: RetouchEffect) {

        when (event) {
            is GoBackEvent -> analytics.invoke("retouch_route")
            is GoToImageToImageStylesScreenEvent -> retryAction.navigate()
            is GoToCropScreenEvent -> navigator.navController.navigateTo(CropNavigation)
            is OnSaveEvent -> {
                Log.d("TAG", "saveBitmaps: ")
                // The first rendering uses the current background image and the second passes
                // null. Both finish before the pair is sent, with the first rendering placed first
                // in it.
                val brushBitmap = bitmapSaver.renderToBitmap(
                        bitmapSaver.backgroundImage.value
                    )
                val backgroundBitmap = bitmapSaver.renderToBitmap(
                    null
                )
                bitmapSaver.pathChannel.send(Pair(brushBitmap,backgroundBitmap))

            }
        }

    }
}
