/*
 * Multiplexes many two-argument callbacks in one class: caseIndex picks the behavior, and captured
 * supplies the one object that behavior needs. The generic invoke routes indices 10 to 13 to the
 * Composer overload that emits UI, 1 to 3 to computeOffset, and 6 to 8 to onSetChanged. The
 * remaining indices are handled inline as a transition predicate, a draw step, a drag step, a
 * Modifier fold step and, for any unlisted index, a coroutine-context fold. Each helper switches
 * on caseIndex again, so an index that reaches a helper outside its own range takes that helper's
 * default branch.
 */
package animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import callbacks.SharedLambdas
import channels.ChangeChannel
import collectors.SharedFlowImpl
import common.CommonUi
import drag.DragHandler
import draw.DrawTarget
import geometry.Point2D
import input.PointerChange
import ads.di.PublicJob
import kotlinx.coroutines.Job
import locals.LocalValues
import media.ImageItem
import model.ScreenState
import modifiers.ComposedElement
import motion.ObserverRunnable
import runtime.DriverState
import runtime.RecomposeDriver
import snapshot.StateObserver
import snapshot.StateSnapshot
import snapshot.TrackedState
import status.IndicatorState
import ui.AppUi
import util.Guards
import views.ContentViews
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

class DispatchLambda(
    val captured: Any?,
    val caseIndex: Int
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    /**
     * Indices 10 to 12 have their own branches; 13 and every other index render ContentView.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            10 -> {
                // Nothing changed and the composer may skip this group
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (captured as androidx.compose.ui.platform.a_2).a(composer, 8)
            }

            11 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                androidx.compose.foundation.a_2.c((captured as ImageItem).image, null, null, composer, 56, 252)
            }

            12 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The indicator is chosen by ordinal. Ordinals 0 and 1 emit an icon in the theme
                // accent colour and icon size inside their own keyed replaceable group, and any
                // later ordinal emits an empty group.
                when ((captured as IndicatorState).ordinal) {
                    0 -> {
                        composer.startReplaceableGroup(316060818)
                        kotlin.jvm.internal.q.E(
                            null,
                            AppUi.colors(composer).accent,
                            AppUi.dimensions(composer).iconSize,
                            composer,
                            0,
                            1
                        )
                        composer.endReplaceableGroup()
                    }

                    1 -> {
                        composer.startReplaceableGroup(316061119)
                        kotlin.jvm.internal.q.i(
                            null,
                            AppUi.colors(composer).accent,
                            AppUi.dimensions(composer).iconSize,
                            composer,
                            0,
                            1
                        )
                        composer.endReplaceableGroup()
                    }

                    else -> {
                        // The empty group keeps start and end balanced, and its distinct key makes
                        // a switch to this state replace the previous icon's group.
                        composer.startReplaceableGroup(316061378)
                        composer.endReplaceableGroup()
                    }
                }
            }

            else -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                ContentViews.ContentView(
                    androidx.compose.foundation.layout.c_2.d(Modifier),
                    (captured as ScreenState).content,
                    0,
                    SharedLambdas.content,
                    composer,
                    3078,
                    4
                )
            }
        }
    }

    /**
     * The result is a Boolean, IntOffset, Modifier, Int, Unit or null depending on caseIndex, so
     * callers must cast it to what their case yields.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val current = p1 as UpscaleImageJob
                val target = p2 as UpscaleImageJob
                // True only when both current and target are the PostExit instance and the
                // captured ExitSpec's data is not on hold. For example, PostExit to PostExit with
                // hold false gives true, and any other pair gives false.
                current === UpscaleImageJob.PostExit &&
                    target === UpscaleImageJob.PostExit &&
                    !(captured as ExitSpec).data.hold
            }

            // Indices 1 to 3 share this call; computeOffset picks vertical bias, full alignment or
            // horizontal bias.
            1 -> computeOffset(p1 as IntSize, p2 as LayoutDirection)
            2 -> computeOffset(p1 as IntSize, p2 as LayoutDirection)
            3 -> computeOffset(p1 as IntSize, p2 as LayoutDirection)
            4 -> {
                p1 as DrawTarget
                (p2 as Number).toLong()
                // The result is null. The casts above still fail on arguments of the wrong type
                // before Guards.ensure runs on captured.
                Guards.ensure(captured)
                val local = LocalValues.current
                null
            }

            5 -> {
                p1 as PointerChange
                // The pointer change is only type-checked; the drag handler receives the packed
                // position.
                val position = (p2 as Point2D).packed
                (captured as DragHandler).onDrag(position)
                Unit
            }

            6 -> {
                val set = p1 as Set<*>
                p2 as StateSnapshot
                // The snapshot argument is only type-checked; onSetChanged switches on caseIndex
                // again.
                onSetChanged(set)
                Unit
            }

            7 -> {
                val set = p1 as Set<*>
                p2 as StateSnapshot
                onSetChanged(set)
                Unit
            }

            8 -> {
                val set = p1 as Set<*>
                p2 as StateSnapshot
                onSetChanged(set)
                Unit
            }

            9 -> {
                val acc = p1 as Modifier
                var element: Modifier = p2 as Modifier.Element
                // A composed element is expanded: its factory runs with Modifier as receiver, the
                // composer and 0, and the result is materialized. Example: folding A, composed f
                // and B gives A, then the materialized output of f, then B.
                if (element is ComposedElement) {
                    val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                    val composer = captured as Composer
                    element = composer.materialize(factory(Modifier, composer, 0))
                }
                acc.then(element)
            }

            12 -> { invoke(p1 as Composer, (p2 as Number).toInt()); Unit }
            13 -> { invoke(p1 as Composer, (p2 as Number).toInt()); Unit }
            // These indices read p2 as the changed flags and return Unit.
            10, 11 -> { invoke(p1 as Composer, (p2 as Number).toInt()); Unit }
            else -> {
                // Any unlisted index, such as 14, lands here. It folds over an emission context,
                // adding one for each element that matches the collector's context.
                val acc = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // Looking up by key returns the element of the same kind from the collect context,
                // or null.
                val expectedParent = (captured as SharedFlowImpl).collectContext[key]
                if (key === Job.Key) {
                    val expectedJob = expectedParent as Job?
                    // Walk up past scoped coroutines to the job that actually emits
                    var visited: Job? = null
                    var current = element as Job?
                    while (current != null) {
                        // The walk stops at the expected job or at the first job that is not a
                        // PublicJob; a chain made only of PublicJobs ends with visited null.
                        // Example: an emitter S that is a PublicJob and whose parent is the
                        // expected J yields visited J.
                        if (current === expectedJob || current !is PublicJob) {
                            visited = current
                            break
                        }
                        current = current.parent
                    }
                    // On a mismatch, check throws IllegalStateException, so an emission from
                    // another coroutine fails at once.
                    check(visited === expectedJob) {
                        "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $visited, expected child of $expectedJob.\n" +
                            "\t\t" +
                            "FlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    // A collect context with no job adds nothing for the Job key.
                    if (expectedJob == null) acc else acc + 1
                } else {
                    // Any other element must be the identical instance. A mismatch returns
                    // Int.MIN_VALUE, which stays negative after any realistic number of later
                    // additions.
                    if (element !== expectedParent) Int.MIN_VALUE else acc + 1
                }
            }
        }

    fun onSetChanged(set: Set<*>) {
        when (caseIndex) {
            6 -> {
                val driver = captured as RecomposeDriver
                var continuation: Continuation<Unit>? = null
                // Invalidations are recorded and the next continuation is fetched under stateLock.
                // Below Idle, the set is dropped and nothing resumes.
                synchronized(driver.stateLock) {
                    if ((driver.state.value as DriverState) >= DriverState.Idle) {
                        if (set is IdentityArraySet<*>) {
                            for (index in 0 until set.size) {
                                val value = set.values[index] as Any
                                // Plain objects are always recorded, but a TrackedState is
                                // recorded only when isReadBy(1) holds. Example: a plain object X
                                // and a TrackedState T with isReadBy(1) false yield only X.
                                if (value !is TrackedState || value.isReadBy(1)) {
                                    driver.snapshotInvalidations.add(value)
                                }
                            }
                        } else {
                            for (value in set) {
                                if (value is TrackedState && !value.isReadBy(1)) {
                                    continue
                                }
                                driver.snapshotInvalidations.add(value)
                            }
                        }
                        continuation = driver.nextContinuation()
                    }
                }
                // Resuming after the synchronized block means the resumed code never runs while
                // stateLock is held.
                continuation?.resume(Unit)
            }

            7 -> {
                // An empty set, or one holding only TrackedState values whose isReadBy(4) is
                // false, offers nothing.
                val hasChange = set.any { it !is TrackedState || it.isReadBy(4) }
                if (hasChange) {
                    (captured as ChangeChannel).offer(set)
                }
            }

            else -> {
                val observer = captured as StateObserver
                // In this lock-free retry loop, a failed compareAndSet means another thread
                // changed the value, so it is reread and the merge rebuilt.
                while (true) {
                    val pending = observer.pendingChanges
                    val old = pending.get()
                    // Pending changes are kept as a single set, then as a list of sets
                    val updated: Collection<*> = when (old) {
                        // Example: S1 is stored alone, then S2 gives [S1, S2], then S3 gives [S1,
                        // S2, S3].
                        null -> set
                        is Set<*> -> listOf(old, set)
                        is List<*> -> old + listOf(set)
                        else -> CommonUi.runtimeError("Unexpected notification")
                    }
                    if (pending.compareAndSet(old, updated)) {
                        // A runnable goes to the executor only when drainChanges returns true,
                        // after the update is already published.
                        if (StateObserver.drainChanges(observer)) {
                            observer.executor.invoke(ObserverRunnable(observer, 16))
                        }
                        return
                    }
                }
            }
        }
    }

    fun computeOffset(size: IntSize, layoutDirection: LayoutDirection): IntOffset =
        when (caseIndex) {
            1 -> {
                val alignment = captured as BiasAlignment.Vertical
                val height = size.height
                // For zero-height content, y is (1 + bias) times half the height, rounded.
                // Example: a height of 100 gives 0 for bias -1, 50 for bias 0 and 100 for bias 1.
                IntOffset(0, ((1 + alignment.bias) * ((height - 0) / 2.0f)).roundToInt())
            }

            // Aligns a zero-size box inside size, giving the alignment point within the whole
            // area.
            2 -> (captured as Alignment).align(IntSize.Zero, size, layoutDirection)
            else -> IntOffset(
                (captured as BiasAlignment.Horizontal).align(0, size.width, layoutDirection),
                0
            )
        }
}
