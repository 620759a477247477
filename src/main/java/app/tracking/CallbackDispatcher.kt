/*
 * Routes each call through an integer type code fixed at construction, which picks one branch in
 * each of several callback interfaces. transfer maps a value through one of two mutually inverse
 * curves, apply forwards its argument to a static function chosen by type, and computeSelection
 * builds or updates a text selection while a handle is dragged. The only shared state is type, so
 * the methods can be called in any order.
 */
package app.tracking

import ads.AdAction
import android.util.Log
import colorspace.ColorSpaceData
import colorspace.TransferFunction
import app.net.BillingResult
import com.applovin.impl.qb_2
import com.applovin.impl.ql
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.ur
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import core.ValueFunction
import events.EventHandler
import fileio.FileSource
import fileio.FileTarget
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.p_2
import selection.BoundaryRules
import selection.SelectionAnchor
import selection.SelectionRule
import selection.SelectionRules
import selection.TextSelection
import selection.UpscaleImageJob
import text.TextAction
import textselection.SelectionAdjustments
import view.ViewAction

/**
 * Most methods switch on type, and a code a method does not list takes that method's default
 * branch, so one value can mean different things to different methods.
 */
class CallbackDispatcher(val type: Int) : EventHandler, ViewAction, SelectionRule, TransferFunction,
    TextAction, AdAction, OnUserEarnedRewardListener, qb_2.b_2, ValueFunction {

    constructor(owner: CallbackOwner?, source: FileSource?, target: FileTarget?, type: Int) : this(type)

    /**
     * Ignores type, casts the argument and passes it to ur.b; an argument of any other class
     * throws ClassCastException.
     */
    override fun a(o1: Any?) {
        ur.b(o1 as com.applovin.impl.adview.b_2)
    }

    /**
     * Both curves are odd functions: the magnitude goes through the curve and copySign restores
     * the sign. For example, -0.5 under type 8 gives about -0.214. Any other type returns x
     * unchanged.
     */
    override fun transfer(x: Double): Double {
        var d = x
        when (type) {
            // Type 7 inverts type 8: the power branch solves pow(0.9478672985781991 * y +
            // 0.05213270142180095, 2.4) = d1 for y, and the linear branch divides by type 8's
            // factor. Its threshold is 0.04045 * 0.07739938080495357 ≈ 0.0031308, so the branches
            // switch at matching points.
            7 -> {
                val referenceValues = ColorSpaceData.values
                val d1 = if (d < 0.0) -d else d
                d = Math.copySign(
                    if (d1 >= 0.0031308049535603718)
                        (Math.pow(d1, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else
                        d1 / 0.07739938080495357,
                    d
                )
            }
            8 -> {
                val referenceValues = ColorSpaceData.values
                val d1 = if (d < 0.0) -d else d
                return Math.copySign(
                    if (d1 >= 0.04045)
                        Math.pow(0.9478672985781991 * d1 + 0.05213270142180095, 2.4)
                    else
                        0.07739938080495357 * d1,
                    d
                )
            }
            else -> {}
        }
        return d
    }

    /**
     * Types 18 to 27 each pick a different static function, and every other type uses
     * AppLovinNativeAdImpl.x. A source that is not a ql throws ClassCastException.
     */
    override fun apply(source: Any?): Any {
        return when (type) {
            18 -> com.applovin.impl.sdk.ad.b_2.W(source as ql)
            19 -> com.applovin.impl.sdk.ad.b_2.G(source as ql)
            20 -> com.applovin.impl.sdk.ad.b_2.K(source as ql)
            21 -> com.applovin.impl.sdk.ad.b_2.S(source as ql)
            22 -> com.applovin.impl.sdk.ad.b_2.A(source as ql)
            23 -> com.applovin.impl.sdk.ad.b_2.M(source as ql)
            24 -> com.applovin.impl.sdk.ad.b_2.x(source as ql)
            25 -> com.applovin.impl.sdk.ad.b_2.Q(source as ql)
            26 -> com.applovin.impl.sdk.ad.b_2.J(source as ql)
            27 -> com.applovin.impl.sdk.ad.b_2.H(source as ql)
            else -> AppLovinNativeAdImpl.x(source as ql)
        }
    }

    /**
     * Types 2, 4 and 5 compute the selection from the layout alone. Every other type moves only
     * the dragged handle of draghandler.previousSelection.
     */
    fun computeSelection(draghandler: UpscaleImageJob): TextSelection {
        val layout = draghandler.info
        when (type) {
            2 -> {
                return TextSelection(
                    layout.anchorFor(layout.startOffset),
                    layout.anchorFor(layout.endOffset),
                    draghandler.crossStatus() == 1
                )
            }
            4 -> {
                return SelectionAdjustments.adjustToBoundaries(draghandler, BoundaryRules.word)
            }
            5 -> {
                return SelectionAdjustments.adjustToBoundaries(draghandler, BoundaryRules.paragraph)
            }
        }

        // With no earlier selection there is nothing to move, so the fallback rule computes one
        // from scratch.
        var current = draghandler.previousSelection
        if (current == null) {
            current = SelectionRules.fallback.computeSelection(draghandler)
        } else {
            // After this branch, fixedHandle holds the new start and adjustedX the new end.
            // anchorHandle is the dragged handle's old anchor and activeHandle its new one; the
            // swap in the else branch keeps that layout when the end is dragged.
            val forward: Boolean = draghandler.isStartHandle
            var anchorHandle = current.start
            var adjustedX = current.end
            val activeHandle: SelectionAnchor
            val fixedHandle: SelectionAnchor
            if (forward) {
                fixedHandle = SelectionAdjustments.updateAnchor(draghandler, layout, anchorHandle)
                activeHandle = fixedHandle
            } else {
                activeHandle = SelectionAdjustments.updateAnchor(draghandler, layout, adjustedX)
                fixedHandle = anchorHandle
                anchorHandle = adjustedX
                adjustedX = activeHandle
            }

            // If the dragged handle lands on the same anchor, the previous selection is returned
            // unchanged.
            if (activeHandle != anchorHandle) {
                // With crossStatus 3, a start at offset 8 and an end at offset 3 count as crossed.
                val isStart = draghandler.crossStatus() == 1
                        || (draghandler.crossStatus() == 3 && fixedHandle.offset > adjustedX.offset)
                val merged = TextSelection(fixedHandle, adjustedX, isStart)
                var wasAdjusted = false

                // A selection counts as collapsed in two cases: both handles share one offset in
                // the same selectable, or, across selectables, the first handle is at 0 and the
                // other is at the end of this layout's text.
                if (fixedHandle.selectableId == adjustedX.selectableId) {
                    wasAdjusted = fixedHandle.offset == adjustedX.offset
                } else if ((if (isStart) fixedHandle else adjustedX).offset == 0) {
                    val effectiveHandle: SelectionAnchor = if (isStart) adjustedX else fixedHandle
                    if (layout.textLayout.layoutInput.text.value.length == effectiveHandle.offset) {
                        c0_2().b = true
                        wasAdjusted = true
                    }
                }
                // A collapsed selection over non-empty text has its dragged handle moved to an
                // offset from p_2.x or p_2.y, chosen by where layout.startOffset lies. Otherwise
                // merged is kept as it is.
                val mergedX = if (wasAdjusted) {
                    val idArray: String = layout.textLayout.layoutInput.text.value
                    if ((current != null) && (idArray.isNotEmpty())) {
                        val idLen: Int = layout.textLayout.layoutInput.text.value.length
                        val textLength: Int = layout.startOffset

                        // When startOffset is 0, dragging the start marks the result crossed and
                        // dragging the end marks it uncrossed; at the text end these flags are
                        // reversed.
                        if (textLength == 0) {
                            val first = p_2.x(0, idArray)
                            if (forward) {
                                merged.copy(
                                    start = SelectionAdjustments.anchorAtOffset(fixedHandle, layout, first),
                                    handlesCrossed = true
                                )
                            } else
                                merged.copy(
                                    end = SelectionAdjustments.anchorAtOffset(adjustedX, layout, first),
                                    handlesCrossed = false
                                )
                        } else if (textLength == idLen) {
                            val last = p_2.y(idLen, idArray)
                            if (forward) {
                                merged.copy(
                                    start = SelectionAdjustments.anchorAtOffset(fixedHandle, layout, last),
                                    handlesCrossed = false
                                )
                            } else
                                merged.copy(
                                    end = SelectionAdjustments.anchorAtOffset(adjustedX, layout, last),
                                    handlesCrossed = true
                                )
                        } else {
                            // Between the ends the previous crossed flag is kept, and together
                            // with forward it selects the call. Dragging the start of an uncrossed
                            // selection uses p_2.y, and dragging its end uses p_2.x.
                            val horizontal: Boolean = current.handlesCrossed

                            val affectedSide: Int = if (forward.xor(horizontal)) {
                                p_2.y(
                                    textLength,
                                    idArray
                                )
                            } else {
                                p_2.x(
                                    textLength,
                                    idArray
                                )
                            }

                            if (forward) {
                                merged.copy(
                                    start = SelectionAdjustments.anchorAtOffset(fixedHandle, layout, affectedSide),
                                    handlesCrossed = horizontal
                                )
                            } else
                                merged.copy(
                                    end = SelectionAdjustments.anchorAtOffset(adjustedX, layout, affectedSide),
                                    handlesCrossed = horizontal
                                )
                        }
                    } else
                        merged
                } else
                    merged
                return mergedX
            }
        }
        return current
    }

    /**
     * Every type just casts target to CallbackTarget, which throws for any other argument, null
     * included.
     */
    override fun invoke(target: Any?) {
        when (type) {
            0 -> {
                target as CallbackTarget
                return
            }
            1 -> {
                target as CallbackTarget
                return
            }
            else -> {
                target as CallbackTarget
                return
            }
        }
    }

    override fun onUserEarnedReward(reward: RewardItem) {

    }

    companion object {
        @JvmStatic
        fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            // Only response code 0 is logged; other codes return silently.
            if (billingResult.responseCode == 0) {
                Log.d("PurchaseImpl", "Purchase acknowledged")
            }
        }

        @JvmStatic
        fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        }
    }
}
