/*
 * Runs one of several small bodies chosen by the integer kind, as a zero-argument function object
 * whose inputs sit in three untyped slots that each body casts to the types it needs. invoke
 * returns a computed value for kinds 0 and 1, runs invokeAction and returns Unit for kinds 2 to
 * 15, and returns the list from certificates for 16 and any other value. The secondary
 * constructors fix the kind and place their arguments in the slot order the matching body reads.
 * If a caller puts the wrong object in a slot, the ClassCastException is thrown only when the
 * object is invoked.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.k3_2
import app.common.MessengerUiState
import app.image.model.ImageInfoPresentationModel
import app.images.GoToPremiumEvent
import app.images.HideImagesDialogEvent
import app.images.ImageActivityAction
import app.images.ImageBatchLoader
import app.images.ImageDialogState
import app.images.ImageUriAction
import app.images.ImagesInteractor
import app.images.ShareImageAction
import app.images.ViewImageAction
import app.main.MainState
import app.navigation.events.EnabledEvent
import app.navigation3.StateLoader
import app.retouch.RetouchState
import app.state.StateHolder
import app.util.applyTimestamp
import app.util.currentRoute
import bitmap.DrawingController
import com.lanvivan.artiflow.R
import h0.g3_2
import imagestyles.screen.StylesScreenEvent
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import l0.s3_2
import presentation.ImagesDialogPresentationModel
import prompt.PromptVisibility
import prompt.StylesAndPromptState

// Several small actions share this class; [kind] selects the body that runs.
class SwitchedAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes kind 9 and stores the route state first, onCrop second and onRetouch third, so the
     * parameter order differs from the slot order the kind-9 body relies on.
     */
    constructor(onRetouch: () -> Any?, onCrop: () -> Any?, routeState: s3_2<*>) : this(9, routeState, onCrop, onRetouch)

    /**
     * Fixes kind 10 with the scope first, the g3_2 state second and onDone third, which matches
     * the casts in the kind-10 body.
     */
    constructor(scope: rj.c0_2, onDone: () -> Any?, state: g3_2) : this(10, scope, state, onDone)

    /**
     * Kinds 2 to 15 discard invokeAction's result and yield Unit, and every kind from 16 upward or
     * below 0 falls through to certificates.
     */
    override fun invoke(): Any? = when (kind) {
        // Passes the current values of the first two s3_2 holders and the integer returned by
        // calling the third slot, which must return a Number or the cast fails.
        0 -> a0.t_2(
            (first as s3_2<*>).value as gj.g_2,
            (second as s3_2<*>).value as (Any?) -> Any?,
            ((third as () -> Any?).invoke() as Number).toInt()
        )
        1 -> {
            val requester = first as b0.l_2
            // When t0 returns null the whole body returns null, and no node size is checked.
            val rect = b0.l_2.t0(
                requester,
                second as q1.u_2,
                third as () -> Any?
            )
            if (rect != null) {
                val node = requester.d as u.r_2
                val size = node.l
                // A size equal to 0L throws with the message below rather than computing an
                // offset.
                if (l2.r_2.a(size, 0L)) {
                    throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                val offset = node.w0(node.l, rect)
                // The rectangle from t0 is passed to h together with a value built from the
                // negated d and e results of the offset, and the result is returned.
                val moved = rect.h(cb.c_2.i(-c1.e_2.d(offset), -c1.e_2.e(offset)))
                moved
            } else null
        }
        2 -> invokeAction().let { Unit }
        3 -> invokeAction().let { Unit }
        4 -> invokeAction().let { Unit }
        5 -> invokeAction().let { Unit }
        6 -> invokeAction().let { Unit }
        7 -> invokeAction().let { Unit }
        8 -> invokeAction().let { Unit }
        9 -> invokeAction().let { Unit }
        10 -> invokeAction().let { Unit }
        11 -> invokeAction().let { Unit }
        12 -> invokeAction().let { Unit }
        13 -> invokeAction().let { Unit }
        14 -> invokeAction().let { Unit }
        15 -> invokeAction().let { Unit }
        16 -> certificates()
        else -> certificates()
    }

    /**
     * Kinds 2 to 14 have their own branches, and the else branch handles 15 and every other kind,
     * although invoke calls this method only for 2 to 15.
     */
    fun invokeAction() {
        when (kind) {
            2 -> {
                val k0 = first as s1.k0_2
                val state = k0.y
                // Each child's old j is saved into i and j is reset to Int.MAX_VALUE, so any child
                // that the pass below does not assign keeps that sentinel.
                state.j = 0
                val children = state.a.u()
                val childCount = children.d
                // The loop body runs before its bound check, so the count test keeps an empty list
                // from reading index 0.
                if (childCount > 0) {
                    val content = children.b
                    var i = 0
                    while (true) {
                        val p = (content[i] as androidx.compose.ui.node.a_2).z.p!!
                        p.i = p.j
                        p.j = Int.MAX_VALUE
                        if (p.k == 2) p.k = 3
                        if (++i >= childCount) break
                    }
                }
                k0.N(b1.h_2.m)
                val lookahead = k0.h().J
                // The lookahead flag is copied into every non-null delegate only when J exists,
                // and delegates are left untouched otherwise.
                if (lookahead != null) {
                    val flag = lookahead.i
                    val nodes = (third as s1.n0_2).a.n()
                    val size = nodes.size
                    var index = 0
                    while (index < size) {
                        val delegate = (nodes[index] as androidx.compose.ui.node.a_2).y.c.J0()
                        if (delegate != null) {
                            delegate.i = flag
                        }
                        index++
                    }
                }
                (second as s1.r0_2).w0().b()
                // J is read again after the w0().b() call, so the delegate flags are cleared to
                // false only if J is still non-null at that point.
                if (k0.h().J != null) {
                    val nodes = (third as s1.n0_2).a.n()
                    val size = nodes.size
                    var index = 0
                    while (index < size) {
                        val delegate = (nodes[index] as androidx.compose.ui.node.a_2).y.c.J0()
                        if (delegate != null) {
                            delegate.i = false
                        }
                        index++
                    }
                }
                // The children are fetched again because the pass may have changed them.
                val after = k0.y.a.u()
                val afterCount = after.d
                if (afterCount > 0) {
                    val content = after.b
                    var index = 0
                    while (true) {
                        val p = (content[index] as androidx.compose.ui.node.a_2).z.p!!
                        val max = p.j
                        // For example, a child whose j was 3 before the pass now has i = 3, so if
                        // j is still Int.MAX_VALUE afterward, u0 runs; a child whose j was already
                        // Int.MAX_VALUE gets i equal to j and is skipped.
                        if (p.i != max && max == Int.MAX_VALUE) {
                            p.u0()
                        }
                        if (++index >= afterCount) break
                    }
                }
                k0.N(b1.h_2.n)
            }
            // The view first drops the attach-state listener in the second slot, then removes the
            // third listener from the holder stored under the tag.
            3 -> {       // pooling container listener
                val view: View = first as androidx.compose.ui.platform.a_2
                view.removeOnAttachStateChangeListener(second as j.d_2)
                val listener = third as k3_2
                var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as i3.a_2?
                if (holder == null) {
                    holder = i3.a_2()
                    view.setTag(R.id.pooling_container_listener_holder_tag, holder)
                }
                holder.a.remove(listener)
            }
            4 -> {
                val permission = (first as hc.b_2) as hc.a_2
                // This is the same comparison that kind 13 logs as granted: a match hands the Uri
                // to the second slot, and anything else calls c on the permission instead.
                if (permission.b() == hc.d_2) {
                    (second as c.m_2).a(third as Uri)
                } else {
                    permission.c()
                }
            }
            5 -> {
                val timestamp = (first as ImageDialogState).timestamp
                // A null timestamp skips applyTimestamp, but the hide event is sent either way.
                if (timestamp != null) {
                    applyTimestamp(third as StateHolder, timestamp.toLong())
                }
                (second as (Any?) -> Any?).invoke(HideImagesDialogEvent)
            }
            6 -> {
                // The prompt-hidden event is sent before StylesScreenEvent, and only while the
                // prompt is visible.
                if ((first as StylesAndPromptState).isPromptVisible) {
                    (second as (Any?) -> Any?).invoke(PromptVisibility(false))
                }
                (third as (Any?) -> Any?).invoke(StylesScreenEvent)
            }
            7 -> {
                (first as DrawingController).brushSize.update((second as RetouchState).brushSize)
                (third as (Any?) -> Any?).invoke(EnabledEvent(false))
            }
            8 -> {
                // The f_2 call with the second slot depends on focus, but the third callback is
                // always invoked.
                if ((first as MainState).hasFocus) {
                    b1.f_2.a(second as b1.f_2)
                }
                (third as () -> Any?).invoke()
            }
            9 -> {
                val route = currentRoute(first as s3_2<*>)
                // Only these two exact route strings trigger a callback, and any other route does
                // nothing.
                if (route == "retouch_route") {
                    (third as () -> Any?).invoke()
                } else if (route == "crop_route") {
                    (second as () -> Any?).invoke()
                }
            }
            10 -> {
                val scope = first as rj.c0_2
                val state = second as g3_2
                // StateLoader is handed to s0 with null, 0 and 3 as the other arguments, and
                // onDone runs after s0 returns.
                md.a_2.s0(scope, null, 0, StateLoader(state, null), 3)
                (third as () -> Any?).invoke()
            }
            11 -> {
                val interactor = first as ImagesInteractor
                val scope = interactor.scope
                val dialogPresentationModel = second as ImagesDialogPresentationModel
                val model = third as ImageInfoPresentationModel
                val loader = ImageBatchLoader(interactor, dialogPresentationModel, model, null)
                // Unlike kind 10, s0 here receives the interactor's own scope and dispatcher and
                // the value 2.
                md.a_2.s0(scope, interactor.dispatcher, 0, loader, 2)
            }
            12 -> {
                val callback = first as (Any?) -> Any?
                val context = second as Context
                // Any Context that is not itself an Activity results in no callback at all.
                val activity: Activity? = if (context is Activity) context else null
                if (activity != null) {
                    callback.invoke(
                        ImageActivityAction(activity, third as ImageInfoPresentationModel)
                    )
                }
            }
            13 -> {
                // On API 29 and above the share action is sent without any permission check.
                if (Build.VERSION.SDK_INT < 29) {
                    val permission = (first as hc.b_2) as hc.a_2
                    val granted = permission.b() == hc.d_2
                    // Both values are logged under the ImagesDialog tag before branching, and the
                    // logging does not change the outcome.
                    Log.d("ImagesDialog", "status.isGranted: $granted")
                    val rationale = db.a_2.C0(permission.b())
                    Log.d("ImagesDialog", "status.shouldShowRationale: $rationale")
                    if (permission.b() == hc.d_2) {
                        (second as (Any?) -> Any?).invoke(
                            ShareImageAction(third as ImageInfoPresentationModel)
                        )
                    } else {
                        permission.c()
                    }
                } else {
                    (second as (Any?) -> Any?).invoke(
                        ShareImageAction(third as ImageInfoPresentationModel)
                    )
                }
            }
            14 -> {
                val callback = first as (Any?) -> Any?
                val model = second as ImageInfoPresentationModel
                val uri = third as Uri
                // The Uri and the model are wrapped together in an ImageUriAction for the
                // callback, with no checks.
                callback.invoke(ImageUriAction(uri, model))
            }
            else -> {
                // Premium users get ViewImageAction for the model, and everyone else gets
                // GoToPremiumEvent.
                if ((first as MessengerUiState).isPremium) {
                    (second as (Any?) -> Any?).invoke(ViewImageAction(third as ImageInfoPresentationModel))
                } else {
                    (second as (Any?) -> Any?).invoke(GoToPremiumEvent)
                }
            }
        }
    }

    /**
     * Kind 16 has its own branch, and every other kind uses the else branch.
     */
    fun certificates(): List<*> = when (kind) {
        16 -> {
            val cleaner = (first as ak.s_2).b
            // If b is null or returns null, the original list in the second slot is used
            // unchanged.
            val cleaned = if (cleaner == null) null
                          else cleaner.a(third as String, second as List<Certificate>)
            val chain = cleaned ?: second as List<Certificate>
            // Every entry is cast to X509Certificate, so one entry of another type throws a
            // ClassCastException.
            chain.map { it as X509Certificate }
        }
        else -> {
            // This branch requires a non-null b, and the !! throws a NullPointerException when it
            // is absent.
            val cleaner = (first as ak.s_2).b!!
            val chain = (second as ak.m0_2).a()
            cleaner.a((third as ak.a_2).i.d, chain)
        }
    }
}
