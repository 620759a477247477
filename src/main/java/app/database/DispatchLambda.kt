/*
 * Turns one callback argument into one of many behaviours chosen by kind, casting the argument and
 * the two captured values to whatever that behaviour expects. Kinds 2, 9, 12 and 15 pass a Boolean
 * on to onResult, kinds 14, 16, 17 and 18 build a disposable effect in createEffect, and kinds 19
 * and 20 go to the Throwable overload of invoke. The other kinds are handled inline. Each kind
 * relies on fixed runtime types for p1, capturedFirst and capturedSecond, and a mismatch throws
 * ClassCastException. Any kind outside 2 to 20 falls to the last branch, which expects an
 * IOException.
 */
package app.database

import ads.AdManager
import ads.ConsentManager
import ads.MobileAdsInitListener
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.FormError
import com.ramcosta.composedestinations.result.ResultBackNavigatorImpl
import com.ramcosta.composedestinations.result.`ResultBackNavigatorImpl$handleCanceled$1$observer$1`
import com.ramcosta.composedestinations.result.ResultRecipientImpl
import com.ramcosta.composedestinations.result.`ResultRecipientImpl$onNavResult$1$observer$1`
import completion.Completer
import d1.b1_2
import app.image.domain.ImageInfoDomainModel
import app.image.domain.UpscaledImageFetchInfoDomainModel
import drawing.BitmapUtils
import app.images.ShareImageAction
import app.images.ShowStoragePermissionDialogEvent
import app.images.TimestampEvent
import app.history.HistoryItemPresentationModel
import kotlinx.coroutines.launch
import locking.LockObject
import outcome.UriHolder
import app.image.model.ImageInfoPresentationModel
import prompt.HideVisibilityBlock
import prompt.PromptVisibility
import prompt.StylesAndPromptState
import prompt.UpdateVisibilityBlock
import prompt.VisibilityController
import webclient.WebClient
import webview.WebViewState
import java.io.IOException
import kotlin.jvm.internal.Lambda

/**
 * One-argument function whose behaviour is picked by [kind]; [capturedFirst] and
 * [capturedSecond] hold the values the chosen behaviour works on.
 */
class DispatchLambda(
    val kind: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The return value depends on the kind: false for 4, a new WebView for 6, a copied model for
     * 8, the mapped function's result for 11, an effect result for 14, 16, 17 and 18, and Unit for
     * the rest.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> {
                this.onResult(p1 as Boolean); return Unit
            }

            3 -> {
                // The offset is only cast and never read. The event sent carries the timestamp of
                // the captured history item's image batch.
                p1 as Offset
                ((capturedFirst as Function1<Any?, Any?>).invoke(TimestampEvent((capturedSecond as HistoryItemPresentationModel).imageBatch.timestamp))); return Unit
            }

            4 -> {
                val motionEvent = p1 as MotionEvent
                // Only a touch-down while the prompt has focus hides the prompt. Every other event
                // changes nothing, and false is returned in every case.
                if (motionEvent.action == MotionEvent.ACTION_DOWN && (capturedFirst as StylesAndPromptState).isFocusedPrompt) {
                    (capturedSecond as Function1<Any?, Any?>).invoke(PromptVisibility(false))
                }

                return false
            }

            5 -> {
                val index = (p1 as Number).toInt()
                // The same index is passed as both start and end, so only a URL annotation
                // covering that character matches. For a link on 10..20, a click at 12 opens its
                // item, and a click at 25 does nothing.
                val annotation =
                    (capturedFirst as AnnotatedString).getStringAnnotations("URL", index, index).firstOrNull()
                if (annotation != null) (capturedSecond as UriHandler).openUri(annotation.item as String)

                return Unit
            }

            6 -> {
                val context = p1 as Context
                val webView = WebView(context);
                val webViewState = capturedFirst as WebViewState
                val onNavigationStateChanged = capturedSecond as Function1<Any?, Any?>
                // The client is set before loadUrl, so navigation during the first load already
                // reaches onNavigationStateChanged.
                webView.webViewClient = WebClient(
                    webView = webView,
                    webViewState = webViewState,
                    onNavigationStateChanged = onNavigationStateChanged
                )
                val webSettings = webView.settings
                webSettings.javaScriptEnabled = true
                webView.loadUrl(webViewState.url);

                return webView;
            }

            7 -> {
                // The form error may be null and is never read; only the consent check below
                // decides.
                p1 as FormError?
                val adManager = capturedFirst as AdManager
                // Ads are initialized only when consent allows ads to be requested, whether or not the
                // consent form reported an error.
                if ((adManager.consentManager as ConsentManager).canProceed()) {
                    MobileAds.initialize(
                        capturedSecond as Activity,
                        MobileAdsInitListener(adManager)
                    )
                }
                return Unit
            }

            8 -> {
                val el = p1 as ImageInfoDomainModel
                val uri = (capturedFirst as UriHolder).value as Uri
                val fetchInfo = capturedSecond as UpscaledImageFetchInfoDomainModel

                // Builds the result through copy, replacing uri with the held Uri and upscaledUri
                // with the fetch id, and always setting isPrem to false.
                return el.copy(
                    uri = uri,
                    upscaledUri = fetchInfo.fetchId,
                    isPrem = false
                )
            }

            9 -> {
                this.onResult(p1 as Boolean); return Unit
            }

            10 -> {
                val contentDrawScope = p1 as ContentDrawScope
                val value = (capturedFirst as State<*>).value as Float
                val brush = capturedSecond as Brush

                with(contentDrawScope) {
                    val pivot = center
                    val previousSize = drawContext.size
                    // The canvas is saved before the rotation, so that only the circle is rotated
                    // and the content drawn afterwards is not.
                    drawContext.canvas.save()
                    // Rotates by the state's current value around the centre, so changes to that
                    // state on each frame spin the gradient.
                    drawContext.transform.rotate(value, pivot)
                    val halfWidth = size.width / 2
                    // The radius is half the height plus half the width, which is never less than
                    // half the diagonal, so the circle covers the box at any angle. For 200x100
                    // the radius is 150, while the half-diagonal is about 112.
                    this.drawCircle(
                        brush = brush,
                        radius = size.height / 2 + halfWidth,
                        center = this.center,
                        alpha = 1f,
                        blendMode = BlendMode.SrcAtop
                    )

                    drawContext.canvas.restore()
                    // The size is saved before drawing and restored along with the canvas, so
                    // drawContent sees the unrotated bounds.
                    drawContext.size = previousSize
                    // The content is drawn after the circle, so it ends up on top of the gradient.
                    drawContent()
                }

                return Unit
            }

            11 -> {
                val index = (p1 as Number).toInt()
                // Maps the list entry at the given index through the captured function. An index
                // outside the list throws IndexOutOfBoundsException.
                return (capturedFirst as Function1<Any?, Any?>).invoke((capturedSecond as List<*>).get(index))
            }

            12 -> {
                this.onResult(p1 as Boolean); return Unit
            }

            13 -> {
                val canvasScope = p1 as DrawScope
                val graphic = capturedFirst as b1_2
                BitmapUtils.draw(canvasScope, graphic, capturedSecond as Function1<Any?, Any?>)
                return Unit
            }

            14 -> {
                return this.createEffect(p1 as DisposableEffectScope)
            }

            15 -> {
                this.onResult(p1 as Boolean); return Unit
            }

            16 -> {
                return this.createEffect(p1 as DisposableEffectScope)
            }

            17 -> {
                return this.createEffect(p1 as DisposableEffectScope)
            }

            18 -> {
                return this.createEffect(p1 as DisposableEffectScope)
            }

            19 -> {
                this.invoke(p1 as Throwable?); return Unit
            }

            20 -> {
                this.invoke(p1 as Throwable?); return Unit
            }

            else -> {
                p1 as IOException
                // The exception itself is not read. Completion runs while holding the lock
                // object's monitor, so it is serialized with other code that synchronizes on the
                // same object.
                synchronized(capturedFirst as LockObject) {
                    (capturedSecond as Completer).complete()
                }; return Unit
            }
        }
    }

    /**
     * The cause is ignored. Kind 19 removes the captured Runnable through removeCallbacks on
     * capturedFirst's c, and any other kind passes capturedSecond to capturedFirst's g.
     */
    fun invoke(cause: Throwable?) {
        when (kind) {
            19 -> {
                (capturedFirst as sj.d_2).c.removeCallbacks(capturedSecond as Runnable)
            }

            else -> {
                (capturedFirst as yj.d_2).g(capturedSecond)
            }
        }
    }

    /**
     * Each branch registers something when the effect starts and returns a result whose dispose
     * undoes it, so the registration lasts only as long as the effect.
     */
    fun createEffect(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            14 -> {
                val it = capturedFirst as hc.a_2
                // Kind 14 stores capturedSecond in e, and dispose sets e back to null.
                it.e = capturedSecond as c.m_2
                return object : DisposableEffectResult {
                    override fun dispose() {
                        it.e = null
                    }
                }
            }

            16 -> {
                val lifecycle = capturedFirst as Lifecycle
                val observer = capturedSecond as LifecycleEventObserver
                // Kind 16 keeps the captured observer attached to the lifecycle until the effect
                // is disposed.
                lifecycle.addObserver(observer)
                return object : DisposableEffectResult {
                    override fun dispose() {
                        lifecycle.removeObserver(observer)
                    }
                }
            }

            17 -> {
                val dialog = capturedFirst as NavBackStackEntry
                val resultOwner = capturedSecond as ResultBackNavigatorImpl<*>
                val lifecycle = dialog.lifecycle
                // Kind 17 builds an observer from the navigator and the back stack entry, and
                // attaches it to that entry's lifecycle.
                val observer = `ResultBackNavigatorImpl$handleCanceled$1$observer$1`(
                    resultOwner,
                    dialog
                )
                lifecycle.addObserver(observer)
                return object : DisposableEffectResult {
                    override fun dispose() {
                        lifecycle.removeObserver(observer)
                    }
                }
            }

            else -> {
                val dialog = capturedFirst as ResultRecipientImpl<*, *>
                val resultOwner = capturedSecond as State<*>
                val lifecycle = dialog.navBackStackEntry.lifecycle
                // Kind 18 builds an observer from the recipient and the captured state, and
                // attaches it to the recipient's back stack entry lifecycle.
                val observer = `ResultRecipientImpl$onNavResult$1$observer$1`(
                    dialog,
                    resultOwner
                )
                lifecycle.addObserver(observer)
                return object : DisposableEffectResult {
                    override fun dispose() {
                        lifecycle.removeObserver(observer)
                    }
                }
            }
        }
    }

    fun onResult(bool: Boolean) {
        when (kind) {
            12 -> {
                val permissionGranted = bool
                // On API level 29 and above, kind 12 returns without sending either event. Below
                // that, a grant sends a share action for the captured image, and a denial sends
                // the storage-permission dialog event.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return
                }
                if (permissionGranted) {
                    ((capturedFirst as Function1<Any?, Any?>).invoke(ShareImageAction(capturedSecond as ImageInfoPresentationModel)))

                } else {
                    (capturedFirst as Function1<Any?, Any?>).invoke(ShowStoragePermissionDialogEvent)
                }

                return
            }

            2 -> {
                val success = bool
                // Kind 2 passes the captured Uri on only when the result is true. A false result
                // does nothing.
                if (success) {
                    (capturedFirst as Function1<Any?, Any?>).invoke(capturedSecond as Uri)
                }

                return
            }

            9 -> {
                val permissionGranted = bool
                // When permission is granted, the captured function runs first and then the
                // visibility update is launched. Otherwise the hide block is launched. Either
                // block only starts a coroutine in the controller's scope and is not awaited here.
                if (permissionGranted) {
                    (capturedFirst as Function0<*>).invoke()
                    val loadMoreHistoryItems = capturedSecond as VisibilityController
                    loadMoreHistoryItems.scope.launch(
                        block = UpdateVisibilityBlock(loadMoreHistoryItems, null)
                    )
                } else {
                    val hideMyWorks = capturedSecond as VisibilityController
                    hideMyWorks.scope.launch(
                        block = HideVisibilityBlock(hideMyWorks, null)
                    )
                }

                return
            }

            else -> {
                val permissionGranted = bool
                val text = capturedFirst as hc.a_2

                val currentState = text.a()
                // For kind 15, the result of a() is written to d.value before the callback
                // receives the permission flag, so d is already updated when the callback runs.
                text.d.value = currentState
                (capturedSecond as Function1<Any?, Any?>).invoke(permissionGranted)
                return
            }
        }
    }
}
