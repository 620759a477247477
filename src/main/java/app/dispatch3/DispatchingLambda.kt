/*
 * Routes each call to one of many unrelated behaviours, chosen by the integer kind fixed at
 * construction and applied to the captured target. The behaviours include drawing, layer and
 * alignment-line updates, disposing stale subcompositions, typeface resolution, progress updates
 * in a view model, WebView loading, launching an in-app update, choosing transition effects,
 * filling navigation argument builders and formatting collections as strings. The Throwable
 * overload acts as a completion handler. The one-argument invoke forwards to it for kinds 2 and 13
 * and for any kind it does not list, such as 27. Both target and argument are cast to the types
 * that the kind expects, so a mismatch throws ClassCastException.
 */
package app.dispatch3

import android.webkit.WebView
import androidx.activity.result.IntentSenderRequest
import androidx.compose.animation.b_2
import androidx.compose.ui.node.a_2
import androidx.compose.ui.platform.e2_2
import androidx.compose.ui.platform.i2_2
import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel
import com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.generation.BratevioImageGenerationResponse
import com.google.android.gms.ads.rewarded.RewardedAd
import java.io.IOException
import java.util.concurrent.CancellationException
import ads.RewardedAdData
import anim.BaseEnterEffect
import anim.BaseExitEffect
import anim.TransitionScope
import cache.JournalCache
import callbacks.LayerCallbacks
import channels.SignalChannel
import composition.EffectScope
import containers.BaseCollection
import containers.BaseMap
import coroutines.ContinuationHandle
import drawing.DrawingScope
import effects.DisposingResult
import failures.throwFor
import fonts.TypefaceQuery
import fonts.TypefaceResolver
import graphics.LayerProperties
import inappupdate.UpdateChecker
import input.AwaitingHandler
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.g0_2
import lambdas.CapturingLambda
import layers.LayerNode
import layers.LayerScope
import layout.Coordinates
import layout.LayoutLine
import layout.PrecomposedHandle
import layout.SubcompositionState
import motion.TransitionChoice
import navargs.ArgumentBuilderScope
import navargs.NamedArgument
import node.AlignmentOwner
import node.AlignmentTracker
import node.Coordinator
import owners.requireOwner
import app.image.model.BratevioIntermediateImagePresentationModel
import ranges.IndexRange
import results.SuccessOutcome
import semantics.PropertyHolder
import semantics.PropertyReceiver
import semantics.writeProperty
import specs.durationSpec
import targets.TargetNode
import tasks.TaskProgress
import tasks.TaskState
import text.substringIn
import units.DensityScale
import updates.UpdateInfo
import updates.UpdateOptionsBuilder
import visitors.NodeCollector
import webview.WebViewState
import work.JobFuture

/**
 * One-argument lambda whose behaviour is selected by [kind]; [target] is the captured value.
 */
public class DispatchingLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * A null e means normal completion. Kinds other than 2 and 13 ignore e and resume the
     * continuation with Unit.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            2 -> (target as AwaitingHandler).run {
                // Clearing the job after cancelling it means a later call finds no job to cancel.
                job?.cancel(e)
                job = null
            }
            13 -> (target as JobFuture).run {
                if (e == null) {
                    // On normal completion the future must already be done; otherwise require
                    // throws IllegalArgumentException.
                    require(future.isDone)
                } else if (e is CancellationException) {
                    // Cancellation is passed on as cancel(true), which lets a running task be
                    // interrupted.
                    future.cancel(true)
                } else {
                    // Unwraps one level, so a wrapper whose cause is X fails the future with X; a
                    // throwable without a cause is used as it is.
                    future.setException(e.cause ?: e)
                }
            }
            else -> (target as ContinuationHandle).resumeWith(Result.success(Unit))
        }
    }

    /**
     * Side-effect branches return Unit, branches 3 and 5 return Booleans, and the rest return the
     * value they compute.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { (target as DrawCallbackNode).onDraw(p1 as DrawingScope); Unit }
        1 -> (target as LayerNode).run {
            p1 as LayerScope
            updateScrollDimensions(p1)
            // The callback runs after the scroll dimensions are updated, so it sees the new
            // values.
            onUpdate?.invoke(p1); Unit
        }
        2 -> { invoke(p1 as Throwable?); Unit }
        // Used as a predicate over entries: it returns true only after disposing a handle whose
        // key is missing or sits at or beyond activeSlotCount. With activeSlotCount 3, index 4 is
        // disposed and gives true, while index 1 gives false.
        3 -> (target as SubcompositionState).run {
            val (k, v) = p1 as Map.Entry<*, *>
            v as PrecomposedHandle
            val h = slotIndexMap.indexOf(k)
            if (h < 0 || h >= activeSlotCount) { v.dispose(); true }
            else false
        }
        4 -> (target as AlignmentTracker).run {
            p1 as AlignmentOwner
            if (p1.isPlaced()) {
                // A dirty line state is recomputed first so that lineValues is current.
                if (p1.lineState().dirty) p1.layoutChildren()
                for ((k, v) in p1.lineState().lineValues.entries) addLine(k as LayoutLine, (v as Number).toInt(), p1.innerCoordinator())
                // Relies on the parent chain reaching the owner's inner coordinator; each !!
                // throws if the chain ends before that.
                var n: Coordinator = p1.innerCoordinator().parentCoordinator!!
                // Walk outwards until the owner's own inner coordinator is reached.
                while (n != owner.innerCoordinator()) {
                    // Each coordinator on the way adds its lines at the positions resolved for it.
                    for (k in linesFor(n).keys) addLine(k, positionFor(n, k), n)
                    n = n.parentCoordinator!!
                }
            }
            Unit
        }
        // Returns true for every node collected.
        5 -> { (target as NodeCollector).collect(p1 as TargetNode); true }
        6 -> (target as Coordinator).run {
            p1 as LayerProperties
            if (layoutNode.isAttached()) {
                val snapshotObserver = requireOwner(layoutNode).snapshotObserver
                snapshotObserver.observeReads(this, LayerCallbacks.onLayerChanged, CapturingLambda(13, this, p1))
                // Reads are observed only while the layout node is attached; when it is detached,
                // the flag stays set and records that the layer update is still pending.
                layerUpdatePending = false
            } else {
                layerUpdatePending = true
            }
            Unit
        }
        7 -> {
            p1 as EffectScope
            DisposingResult(target as e2_2, 5)
        }
        // Only the call that flips the shared flag from false to true offers Unit; calls made
        // while it stays true do nothing.
        8 -> { if (i2_2.b.compareAndSet(false, true)) (target as SignalChannel).offer(Unit); Unit }
        9 -> { writeProperty(p1 as PropertyReceiver, (target as PropertyHolder).value); Unit }
        10 -> (target as TypefaceResolver).run {
            p1 as TypefaceQuery
            // Resolves a copy of the query whose first field is null, keeping weight, style,
            // synthesis and resourceKey, and returns the resolved value.
            resolve(TypefaceQuery(null, p1.weight, p1.style, p1.synthesis, p1.resourceKey)).value
        }
        11 -> {
            // throwFor does not return normally.
            throwFor(p1)
            throw NullPointerException()
        }
        12 -> { (target as a_2).V(p1 as DensityScale); Unit }
        13 -> { invoke(p1 as Throwable?); Unit }
        14 -> {
            // The exception is only type-checked; the branch's sole effect is setting the journal
            // error flag.
            p1 as IOException
            (target as JournalCache).run { hasJournalErrors = true; Unit }
        }
        15 -> {
            p1 as Coordinates
            (target as g0_2).b = p1.measuredSize()
            Unit
        }
        16 -> (target as ImageToImageStylesViewModel).run {
            p1 as TaskProgress
            // Progress is shown only while the dialog is loading; updates that arrive after that
            // are dropped.
            if (imageDialog.state.value.isLoading) {
                imageDialog.update(BratevioIntermediateImagePresentationModel(p1.taskId, p1.progress))
            }
            Unit
        }
        17 -> { (p1 as WebView).loadUrl((target as WebViewState).url); Unit }
        // Returns a new state with loading cleared and the ad attached; the other fields are
        // copied.
        18 -> (p1 as RewardedAdData).copy(isLoading = false, rewardedAd = target as RewardedAd)
        19 -> {
            val info = p1 as UpdateInfo
            // Starts the update flow once when an update is available and allowed.
            if (info.availability == 2) {
                val checker = target as UpdateChecker
                // updateType must be set at this point, or the !! throws.
                val type: Int = checker.updateType!!
                val builder = UpdateOptionsBuilder()
                builder.updateType = type
                // The check options set bits 1 and 2 and disallow asset-pack deletion, so a
                // starting value of 0 becomes 1 and then 3. The launch is considered only when an
                // intent exists for these options.
                val flags = (builder.setFlags.toInt() or 1).toByte()
                builder.allowAssetPackDeletion = false
                builder.setFlags = (flags.toInt() or 2).toByte()
                if (info.pendingIntentFor(builder.build()) != null) {
                    val launcher = checker.launcher
                    if (launcher != null) {
                        val flowType: Int = checker.updateType!!
                        val flowBuilder = UpdateOptionsBuilder()
                        flowBuilder.updateType = flowType
                        // The launch options use the same type but allow asset-pack deletion; bits
                        // 1 and 2 again end up set, so 0 becomes 3.
                        val flowFlags = ((flowBuilder.setFlags.toInt() or 1) or 2).toByte()
                        flowBuilder.allowAssetPackDeletion = true
                        flowBuilder.setFlags = (flowFlags.toInt() or 2).toByte()
                        val options = flowBuilder.build()
                        // flowStarted is set before launching, so each info object starts the flow
                        // at most once.
                        if (info.pendingIntentFor(options) != null && !info.flowStarted) {
                            info.flowStarted = true
                            launcher.launch(IntentSenderRequest.Builder(info.pendingIntentFor(options)!!.intentSender).build())
                        }
                    }
                }
            }
            Unit
        }
        // The success value must be the generation response; its taskId becomes remoteSubTaskId in
        // a copy of the state.
        20 -> (p1 as TaskState).copy(remoteSubTaskId = ((target as SuccessOutcome).value as BratevioImageGenerationResponse).taskId)
        21 -> {
            p1 as TransitionScope
            // Only variant 12 gives no enter effect; 10 and every other variant get the same
            // effect with a duration of 700.
            when ((target as TransitionChoice).variant) {
                10 -> b_2.b(durationSpec(700, 0, null, 6), 2)
                12 -> BaseEnterEffect.NONE
                else -> b_2.b(durationSpec(700, 0, null, 6), 2)
            }
        }
        22 -> {
            p1 as TransitionScope
            // Only variant 13 gives no exit effect; all other variants get the same effect with a
            // duration of 700.
            when ((target as TransitionChoice).variant) {
                11 -> b_2.c(durationSpec(700, 0, null, 6), 2)
                13 -> BaseExitEffect.NONE
                else -> b_2.c(durationSpec(700, 0, null, 6), 2)
            }
        }
        23 -> {
            p1 as ArgumentBuilderScope
            val named = target as NamedArgument
            val spec = named.argument
            val builder = p1.builder
            // The default is copied only when the spec has one; otherwise the builder's default
            // fields are left as they were, while type and nullability are always copied.
            if (spec.hasDefault) {
                p1.defaultValue = spec.defaultValue
                builder.defaultValue = p1.defaultValue
                builder.defaultValuePresent = true
            }
            builder.type = spec.type
            builder.nullable = named.argument.isNullable
            Unit
        }
        // Printing a marker for self-reference keeps a collection that contains itself from
        // recursing forever.
        24 -> if (p1 === (target as BaseCollection)) "(this Collection)" else p1.toString()
        25 -> (target as BaseMap).run {
            val (k, v) = p1 as Map.Entry<*, *>
            // A key or value that is the map itself prints as a marker, for the same reason.
            StringBuilder().append(if (k === this) "(this Map)" else k.toString()).append('=')
                .append(if (v !== this) v.toString() else "(this Map)").toString()
        }
        26 -> { (target as ArrayList<String>).add(p1 as String); Unit }
        // Kind 27 is not listed here and falls through to the Throwable handler.
        28 -> (target as CharSequence).substringIn(p1 as IndexRange)
        else -> { invoke(p1 as Throwable?); Unit }
    }
}
