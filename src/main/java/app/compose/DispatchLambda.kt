/*
 * Bundles many unrelated callbacks into one function object: the integer `kind`, fixed at
 * construction, picks which body runs, and up to three captured values sit in `first`, `second`
 * and `third`. The generic `invoke(Any?)` casts its argument to the type that kind expects and
 * either handles it itself or forwards it to a typed overload. The typed overloads cover drawing,
 * child placement, completion cleanup, disposable-effect setup and graphics-layer setup, and each
 * switches on `kind` again. The type of each captured field depends only on `kind`, so a caller
 * must pair a kind with values of the types that branch casts to, or a ClassCastException follows.
 * A kind not listed in a `when` falls into that `when`'s else branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.v_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.f2_2
import ads.ConsentManager
import d1.d2_2
import d1.l0_2
import d1.n1_2
import d1.q1_2
import d1.u_2
import app.imageresult.b2_2
import app.imageresult.o2_2
import app.imageresult.w0_2
import app.imageresult.x_2
import events.ActivityEvent
import events.HeightEvent
import f2.i0_2
import f2.p_2
import f2.z_2
import g0.p0_2
import h0.c4_2
import h0.n2_2
import ui.style.c0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import l0.s3_2
import l2.n_2
import layout.HeightState
import prompt.PromptShown
import q1.k0_2
import q1.n0_2
import q1.y0_2
import q1.z0_2
import animation.b1_2
import ads.di.f1_2
import s1.a2_2
import u.t1_2
import u.v0_2
import u3.j1_2
import x.a1_2
import x.c1_2
import x.d1_2
import x.t0_2
import x.u0_2
import x.x0_2
import y1.d0_2
import z.m0_2

// Several lambdas merged into one class: `kind` selects the body that runs,
// the captured values arrive in `first`, `second` and `third`.
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Drawing bodies: kind 11 paints a text field's selection highlight and then its text onto the
     * scope's canvas, and any other kind (reached from kind 20) draws a held Android View into the
     * same canvas.
     */
    fun invoke(drawScope: f1.g_2) {
        when (kind) {
            11 -> {
                val state = first as o2_2
                // The layout comes from `state.d()`; while it is null nothing is drawn at all,
                // neither the highlight nor the text.
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val value = second as i0_2
                    val offsetMapping = third as z_2
                    val canvas = drawScope.X().a()
                    val textLayout = layoutResult.a
                    // The highlight is drawn only when `d0_2.b` reports false for the selection.
                    // Its two ends, taken with `d0_2.f` and `d0_2.e`, are mapped through
                    // `offsetMapping.n` from value offsets into layout offsets, and coinciding
                    // mapped ends skip the highlight.
                    if (!d0_2.b(value.b)) {
                        val selection = value.b
                        val start = offsetMapping.n(d0_2.f(selection))
                        val end = offsetMapping.n(d0_2.e(selection))
                        if (start != end) {
                            val multiParagraph = textLayout.b
                            val intrinsics = multiParagraph.a_5
                            // Mapped offsets must satisfy 0 <= start <= end <= text length; for a
                            // 10-character text, start 3 and end 12 throw IllegalArgumentException
                            // before any path is built.
                            if (!(start >= 0 && start <= end && end <= intrinsics.a.b.length)) {
                                throw IllegalArgumentException(
                                    "Start($start) or End($end) is out of range [0.." +
                                        intrinsics.a.b.length + "), or start > end!",
                                )
                            }
                            val path: d1.h_2
                            if (start == end) {
                                path = androidx.compose.ui.graphics.a_2.h()
                            } else {
                                path = androidx.compose.ui.graphics.a_2.h()
                                // Passes the paragraphs in `multiParagraph.h`, the start..end
                                // range and a `w0_2` holding the fresh path to `sk.b_2.b0`, which
                                // fills the path for that range.
                                sk.b_2.b0(multiParagraph.h, sk.b_2.C(start, end), w0_2(path, start, end))
                            }
                            // The highlight is drawn with the paint in `state.v` before the text,
                            // so the glyphs land on top of it.
                            canvas.c(path, state.v)
                        }
                    }
                    val hasVisualOverflow = textLayout.d()
                    val layoutInput = textLayout.a_5
                    // Clip to the layout bounds unless the overflow mode is 3
                    val clip = hasVisualOverflow && layoutInput.f != 3
                    if (clip) {
                        val size = textLayout.c
                        // Width is the upper 32 bits of the packed size, read with `shr 32`, and
                        // height is read through `l2.r_2.b`; the clip rectangle starts at
                        // `c1.e_2.b` and spans that width and height.
                        val height = l2.r_2.b(size).toFloat()
                        val bounds = sk.b_2.w(c1.e_2.b, cb.c_2.l((size shr 32).toInt().toFloat(), height))
                        // The canvas state is saved before clipping and restored in the finally
                        // block below, so the clip does not outlive this draw even if painting the
                        // text throws.
                        canvas.f()
                        u_2.e(canvas, bounds)
                    }
                    val spanStyle = layoutInput.b.a
                    // Missing decoration, shadow and draw style fall back to `k2.y_2.b`, `q1_2.d`
                    // and `f1.i_2.m`, so both paint calls receive non-null values.
                    val decoration = spanStyle.m ?: k2.y_2.b
                    val shadow = spanStyle.n ?: q1_2.d
                    val drawStyle = spanStyle.o ?: f1.i_2.m
                    try {
                        val brush = spanStyle.a()
                        val foreground = spanStyle.a
                        // A brush wins over a solid color. With a brush, alpha comes from the
                        // foreground unless it equals `c0_2.a`, in which case 1.0 is used; without
                        // one, the color likewise falls back to `d1.z_2.b`.
                        if (brush != null) {
                            val alpha = if (foreground != c0_2.a) foreground.a() else 1.0f
                            y1.j_2.b(textLayout.b, canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground != c0_2.a) foreground.b() else d1.z_2.b
                            y1.j_2.a(textLayout.b, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.s()
                        }
                    }
                }
            }
            else -> {
                val holder = first as n2.g_2
                val layoutNode = second as androidx.compose.ui.node.a_2
                val view = third as View
                val canvas = drawScope.X().a()
                // Nothing is drawn while the View is GONE. `holder.w` is true only for the span of
                // the draw below and is reset to false afterwards.
                if (holder.view.visibility != View.GONE) {
                    holder.w = true
                    // The View draws only when the layout node's `k` is an AndroidComposeView,
                    // onto the native canvas that `d1.d_2.a` obtains from the Compose canvas.
                    val composeView = layoutNode.k as? AndroidComposeView
                    if (composeView != null) {
                        val nativeCanvas = d1.d_2.a(canvas)
                        composeView.androidViewsHandler
                        view.draw(nativeCanvas)
                    }
                    holder.w = false
                }
            }
        }
    }

    /**
     * Places measured children in the placement scope. Kinds 5 and 7 use a stored offset, 6 uses
     * an offset computed at placement time, 8 uses padding insets, and the rest (kind 9) lays out
     * a run of children along a main axis.
     */
    fun invoke(placementScope: y0_2) {
        when (kind) {
            5 -> {
                val offset = first as t0_2
                val placeable = second as z0_2
                val measureScope = third as n0_2
                // When `offset.d` is set the child goes through `y0_2.g`, otherwise through
                // `y0_2.c` with no z-index; either way both stored dimensions are first converted
                // to pixels with `c0`.
                if (offset.d) {
                    y0_2.g(placementScope, placeable, measureScope.c0(offset.b), measureScope.c0(offset.c))
                } else {
                    val x = measureScope.c0(offset.b)
                    val y = measureScope.c0(offset.c)
                    y0_2.c(placeable, x, y, 0.0f)
                }
            }
            6 -> {
                val offsetNode = first as u0_2
                // The offset lambda is evaluated against the measure scope and yields a packed
                // value. x is its upper 32 bits and y is read with `n_2.b`; packed
                // 0x0000000A_00000014 gives x = 10.
                val packed = (offsetNode.b.invoke(second as n0_2) as n_2).a
                if (offsetNode.c) {
                    y0_2.h(placementScope, third as z0_2, (packed shr 32).toInt(), n_2.b(packed))
                } else {
                    y0_2.k(placementScope, third as z0_2, (packed shr 32).toInt(), n_2.b(packed), null, 12)
                }
            }
            7 -> {
                val offset = first as x0_2
                val placeable = second as z0_2
                val measureScope = third as n0_2
                // Same as kind 5, except that `offset.g` chooses between the two placement calls.
                if (offset.g) {
                    y0_2.g(placementScope, placeable, measureScope.c0(offset.b), measureScope.c0(offset.c))
                } else {
                    val x = measureScope.c0(offset.b)
                    val y = measureScope.c0(offset.c)
                    y0_2.c(placeable, x, y, 0.0f)
                }
            }
            8 -> {
                val placeable = first as z0_2
                val measureScope = second as n0_2
                val paddingNode = third as a1_2
                // The horizontal inset depends on layout direction, while the vertical one (`d()`)
                // does not. Both are converted to pixels and used directly as the child's
                // position.
                val x = measureScope.c0(paddingNode.b.a(measureScope.layoutDirection))
                val y = measureScope.c0(paddingNode.b.d())
                y0_2.c(placeable, x, y, 0.0f)
            }
            else -> {
                val measureHelper = first as c1_2
                val result = second as p.h_2
                val layoutDirection = (third as n0_2).layoutDirection
                // Places children with indices from `result.b` up to but excluding `result.c`.
                // `result.d` holds their main-axis positions relative to `result.b`, so index 5
                // with start 3 reads slot 2.
                var index = result.b
                while (index < result.c) {
                    // `!!` throws if a child in this range has no placeable stored in
                    // `measureHelper.f`.
                    val placeable = measureHelper.f[index]!!
                    val parentData = (measureHelper.e[index] as k0_2).b() as? d1_2
                    // A child's own alignment from its parent data overrides the default alignment
                    // `measureHelper.d`.
                    val alignment = parentData?.c ?: measureHelper.d
                    val orientation = measureHelper.a
                    // With orientation 1 the cross size is `placeable.c` and the alignment always
                    // sees left-to-right; otherwise it is `placeable.b` with the real direction.
                    // The alignment spreads the free space `result.a - crossSize`, so extent 100
                    // and a 40-wide child give it 60 to work with.
                    val crossSize = if (orientation == 1) placeable.c else placeable.b
                    val crossPosition = alignment.a(
                        result.a - crossSize,
                        if (orientation == 1) l2.s_2.Ltr else layoutDirection,
                    ) + 0
                    val start = result.b
                    val mainPositions = result.d
                    // Orientation 1 puts the main position in x and the cross position in y; any
                    // other orientation swaps them.
                    if (orientation == 1) {
                        y0_2.c(placeable, mainPositions[index - start], crossPosition, 0.0f)
                    } else {
                        y0_2.c(placeable, crossPosition, mainPositions[index - start], 0.0f)
                    }
                    index++
                }
            }
        }
    }

    /**
     * Casts `arg` for the chosen kind and handles it here or forwards it to a typed overload. The
     * result is Unit except for kinds 0, 1, 17 and 22 (an effect handle), 3 (a `d2_2`), 10 and 18
     * (true), 19 (a traversal decision) and 21 (an entry or null).
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> return disposableEffect(arg as l0.n0_2)
            1 -> return disposableEffect(arg as l0.n0_2)
            2 -> {
                applyGraphicsLayer(arg as l0_2)
                return Unit
            }
            3 -> {
                // Picks an origin by stage ordinal. 0 prefers the scale in `second` and falls back
                // to the one in `third`, 1 uses the captured `first`, and 2 prefers `third` and
                // falls back to `second`; any other ordinal throws.
                val origin: d2_2? = when ((arg as r.o0_2).ordinal) {
                    0 -> {
                        val enterScale = (second as r.y0_2).b.d
                        if (enterScale != null) {
                            d2_2(enterScale.b)
                        } else {
                            (third as b1_2).c.d?.let { d2_2(it.b) }
                        }
                    }
                    1 -> first as d2_2?
                    2 -> {
                        val exitScale = (third as b1_2).c.d
                        if (exitScale != null) {
                            d2_2(exitScale.b)
                        } else {
                            (second as r.y0_2).b.d?.let { d2_2(it.b) }
                        }
                    }
                    else -> throw androidx.fragment.app.u_2()
                }
                // With no origin found, the default `d2_2.b` is wrapped instead, so a value is
                // always returned.
                val packed = if (origin != null) origin.a else d2_2.b
                return d2_2(packed)
            }
            4 -> {
                val delta = (arg as Number).toFloat()
                // The delta's sign is flipped when `first.d` is false, and the amount `t1_2.a`
                // consumed is multiplied back by the same sign, so consumed and delta are compared
                // in the caller's direction.
                val direction = if ((first as u.r_2).d) 1.0f else -1.0f
                val consumed = (second as t1_2).a(direction * delta) * direction
                // Any shortfall in absolute value reports a cancellation through `f1_2.b`: delta
                // 30 with 20 consumed reports, and 30 with 30 does not. The call itself still
                // returns Unit.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    (third as f1_2).b(
                        md.a_2.a(
                            "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                            null,
                        ),
                    )
                }
                return Unit
            }
            5, 6, 7, 8, 9 -> {
                invoke(arg as y0_2)
                return Unit
            }
            10 -> {
                // The item provider is fetched anew on each call. An index outside [0, count)
                // throws before anything is started, so index 5 with 5 items fails.
                val index = (arg as Number).toInt()
                val itemProvider = (first as () -> Any?).invoke() as z.r_2
                if (index < 0 || index >= itemProvider.b()) {
                    throw IllegalArgumentException(
                        "Can't scroll to index $index, it is out of bounds [0, ${itemProvider.b()})",
                    )
                }
                // Hands a `m0_2` built from the state in `third` and the index to `md.a_2.s0`
                // along with `second`, then returns true without waiting for it.
                md.a_2.s0(second as rj.c0_2, null, 0, m0_2(third as z.i0_2, index, null), 3)
                return true
            }
            11 -> {
                invoke(arg as f1.g_2)
                return Unit
            }
            12 -> {
                val commands = arg as List<Nothing>
                // The processor turns the edit commands into a new value. That value goes first to
                // the session read from the ref at call time, so a replaced session is seen, and
                // then to `onValueChange`; with no session only the listener runs.
                val editProcessor = first as f2.j_2
                val onValueChange = second as (Any?) -> Any?
                val session = (third as Ref.ObjectRef<*>).element as f2.o0_2?
                val newValue = editProcessor.a(commands)
                session?.a(null, newValue)
                onValueChange(newValue)
                return Unit
            }
            13 -> {
                // Runs one key command, chosen by the ordinal of `first`, against the selection
                // state in `arg`; most movement commands do nothing when the text is empty.
                val selection = arg as p0_2
                when ((first as e0.a1_2).ordinal) {
                    0 -> {
                        val moveLeft = x_2.i
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            // When `d0_2.b` reports true the move function runs. Otherwise the
                            // range collapses to its `d0_2.f` end if `selection.e()` is true, or
                            // to its `d0_2.e` end if not, instead of moving.
                            if (d0_2.b(selection.f)) {
                                moveLeft.invoke(selection)
                            } else if (selection.e()) {
                                val start = d0_2.f(selection.f)
                                selection.w(start, start)
                            } else {
                                val end = d0_2.e(selection.f)
                                selection.w(end, end)
                            }
                        }
                    }
                    1 -> {
                        // Mirror of ordinal 0: it uses `x_2.j`, and the end chosen for collapsing
                        // is reversed.
                        val moveRight = x_2.j
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (d0_2.b(selection.f)) {
                                moveRight.invoke(selection)
                            } else if (selection.e()) {
                                val end = d0_2.e(selection.f)
                                selection.w(end, end)
                            } else {
                                val start = d0_2.f(selection.f)
                                selection.w(start, start)
                            }
                        }
                    }
                    2 -> selection.p()
                    3 -> selection.h()
                    4 -> selection.j()
                    5 -> selection.m()
                    6 -> selection.u()
                    7 -> selection.r()
                    8 -> selection.s()
                    9 -> selection.t()
                    10 -> {
                        // Ordinals 10 to 13 need a layout (`selection.c` for 10 and 11,
                        // `selection.i` for 12 and 13) and are ignored without one. They step -1
                        // or +1 through `f` or `z` and collapse the range at the result.
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.f(layout, -1)
                                selection.w(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.f(layout, 1)
                                selection.w(offset, offset)
                            }
                        }
                    }
                    12 -> {
                        if (selection.g.b.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.z(layoutResult, -1)
                                selection.w(offset, offset)
                            }
                        }
                    }
                    13 -> {
                        if (selection.g.b.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.z(layoutResult, 1)
                                selection.w(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        // Clears `selection.e.a` and then puts the range at offset 0 whenever the
                        // text is non-empty.
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            selection.w(0, 0)
                        }
                    }
                    15 -> selection.q()
                    // Ordinals 16 to 18 act on `second.b` and do not touch the selection state.
                    16 -> (second as b2_2).b.d(false)
                    17 -> (second as b2_2).b.m()
                    18 -> (second as b2_2).b.f()
                    19 -> {
                        // Ordinals 19 to 24 each build commands from the selection with a
                        // different `x_2` selector and send them to `second`; a null result means
                        // nothing is sent.
                        val commands = selection.y(x_2.k)
                        if (commands != null) {
                            (second as b2_2).a(commands)
                        }
                    }
                    20 -> {
                        val commands = selection.y(x_2.l)
                        if (commands != null) {
                            (second as b2_2).a(commands)
                        }
                    }
                    21 -> {
                        val commands = selection.y(x_2.m)
                        if (commands != null) {
                            (second as b2_2).a(commands)
                        }
                    }
                    22 -> {
                        val commands = selection.y(x_2.n)
                        if (commands != null) {
                            (second as b2_2).a(commands)
                        }
                    }
                    23 -> {
                        val commands = selection.y(x_2.o)
                        if (commands != null) {
                            (second as b2_2).a(commands)
                        }
                    }
                    24 -> {
                        val commands = selection.y(x_2.p)
                        if (commands != null) {
                            (second as b2_2).a(commands)
                        }
                    }
                    25 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.b.length > 0) {
                            // Selects the whole text, so length 7 gives the range 0..7; empty text
                            // leaves the range as it was.
                            selection.w(0, text.b.length)
                        }
                    }
                    26 -> {
                        // From 26 on, every command ends with `selection.v()`, which runs even
                        // when the move was skipped for empty text or a missing layout. Ordinals
                        // 28 to 41 reuse the moves of 10 to 15 and 2 to 9.
                        selection.g()
                        selection.v()
                    }
                    27 -> {
                        selection.o()
                        selection.v()
                    }
                    28 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.f(layout, -1)
                                selection.w(offset, offset)
                            }
                        }
                        selection.v()
                    }
                    29 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.f(layout, 1)
                                selection.w(offset, offset)
                            }
                        }
                        selection.v()
                    }
                    30 -> {
                        if (selection.g.b.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.z(layoutResult, -1)
                                selection.w(offset, offset)
                            }
                        }
                        selection.v()
                    }
                    31 -> {
                        if (selection.g.b.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.z(layoutResult, 1)
                                selection.w(offset, offset)
                            }
                        }
                        selection.v()
                    }
                    32 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            selection.w(0, 0)
                        }
                        selection.v()
                    }
                    33 -> {
                        selection.q()
                        selection.v()
                    }
                    34 -> {
                        selection.h()
                        selection.v()
                    }
                    35 -> {
                        selection.p()
                        selection.v()
                    }
                    36 -> {
                        selection.j()
                        selection.v()
                    }
                    37 -> {
                        selection.m()
                        selection.v()
                    }
                    38 -> {
                        selection.u()
                        selection.v()
                    }
                    39 -> {
                        selection.r()
                        selection.v()
                    }
                    40 -> {
                        selection.s()
                        selection.v()
                    }
                    41 -> {
                        selection.t()
                        selection.v()
                    }
                    42 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            // Collapses the range to the offset that `d0_2.c` derives from it.
                            val offset = d0_2.c(selection.f)
                            selection.w(offset, offset)
                        }
                    }
                    43 -> {
                        val keyInput = second as b2_2
                        // When `keyInput.e` is false a newline is committed as text; otherwise
                        // `keyInput.a.u` is invoked with `p_2(keyInput.l)` and nothing is
                        // inserted.
                        if (!keyInput.e) {
                            keyInput.a(sg.a_2.k0(f2.a_2("\n", 1)))
                        } else {
                            keyInput.a.u.invoke(p_2(keyInput.l))
                        }
                    }
                    44 -> {
                        val keyInput = second as b2_2
                        // A tab is committed when `keyInput.e` is false; otherwise the shared flag
                        // in `third` is set to false.
                        if (!keyInput.e) {
                            keyInput.a(sg.a_2.k0(f2.a_2("\t", 1)))
                        } else {
                            (third as Ref.BooleanRef).element = false
                        }
                    }
                    45 -> {
                        // Undo: step back in the history and hand the previous value to the listener
                        val keyInput = second as b2_2
                        // The current value, built by `i0_2.a` from the selection's `h`, `g` and
                        // range, is handed to `history.a` before stepping back.
                        val history = keyInput.h
                        if (history != null) {
                            val selectionRange = selection.f
                            history.a(i0_2.a(selection.h, selection.g, selectionRange, 4))
                        }
                        val undoHistory = keyInput.h
                        if (undoHistory != null) {
                            var restored: i0_2? = null
                            // The top entry is popped only when it has a predecessor `c`. Its
                            // value moves onto the redo list `c`, its text length is subtracted
                            // from the running total `d`, and the predecessor's value is restored;
                            // with a single entry nothing changes and the listener is not called.
                            val top = undoHistory.b
                            if (top != null) {
                                val previous = top.c as com.google.android.gms.internal.measurement.y0_2?
                                if (previous != null) {
                                    undoHistory.b = previous
                                    undoHistory.d -= (top.d as i0_2).a.b.length
                                    val current = top.d as i0_2
                                    val redoStack = undoHistory.c
                                    undoHistory.c = com.google.android.gms.internal.measurement.y0_2(2, redoStack, current)
                                    restored = previous.d as i0_2
                                }
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    46 -> {
                        // Redo: move the next value back onto the undo stack and hand it to the listener
                        val keyInput = second as b2_2
                        val history = keyInput.h
                        if (history != null) {
                            var restored: i0_2? = null
                            val next = history.c
                            if (next != null) {
                                // Pops the head of the redo list, pushes its value onto the undo
                                // list and adds its text length to `d`, so a total of 12 plus a
                                // 5-character value gives 17. With an empty redo list nothing
                                // happens.
                                history.c = next.c as com.google.android.gms.internal.measurement.y0_2?
                                val value = next.d as i0_2
                                val undoStack = history.b
                                history.b = com.google.android.gms.internal.measurement.y0_2(2, undoStack, value)
                                val length = history.d
                                history.d = value.a.b.length + length
                                restored = next.d as i0_2
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    else -> {}
                }
                return Unit
            }
            14 -> {
                val semantics = arg as w1.x_2
                val description = first as String
                // The description is always set. An extra accessibility action around `h0.w_2` is
                // registered under key `w1.l_2.s` only while `tooltipState.c()` is true.
                w1.s_2.e.a(semantics, description)
                val tooltipState = second as h0.t1_2
                if (tooltipState.c()) {
                    val action = h0.w_2(1, tooltipState, third as rj.c0_2)
                    val key = w1.l_2.s
                    val accessibilityAction = w1.a_2(null, action)
                    (semantics as w1.m_2).e(key, accessibilityAction)
                }
                return Unit
            }
            15 -> {
                applyGraphicsLayer(arg as l0_2)
                return Unit
            }
            16 -> {
                // Hands a `c4_2` built from the two captured states to `md.a_2.s0` with the scope
                // in `first`, without waiting for it.
                md.a_2.s0(first as rj.c0_2, null, 0, c4_2(second as v0_2, third as s3_2<*>, null), 3)
                return Unit
            }
            17 -> return disposableEffect(arg as l0.n0_2)
            18 -> {
                val target = arg as z0.f_2
                val accepted = first as Ref.BooleanRef
                val previous = accepted.element
                // `accepted` becomes true once any visited target's `s0` returns true for the
                // event, and every such target is added to the owner's manager set `b`. This
                // branch always returns true.
                val interested = target.s0(second as z0.b_2)
                val node = third as z0.f_2
                if (interested) {
                    (rj.d0_2.z0(node).dragAndDropManager as f2_2).b.add(target)
                }
                accepted.element = previous or interested
                return true
            }
            19 -> {
                val node = arg as a2_2
                // Only a `z0.d_2` already in the manager set whose bounds contain the event
                // position (`sk.b_2.F`) counts as a hit. A hit is stored in the ref and cancels
                // the traversal; every other node continues it.
                if (node is z0.d_2) {
                    var hit = false
                    if ((rj.d0_2.z0(second as z0.f_2).dragAndDropManager as f2_2).b.contains(node)) {
                        val event = third as z0.b_2
                        if (sk.b_2.F(node, cb.c_2.i(event.a.x, event.a.y))) {
                            hit = true
                        }
                    }
                    if (hit) {
                        (first as Ref.ObjectRef<Any?>).element = node
                        return s1.y1_2.CancelTraversal
                    }
                }
                return s1.y1_2.ContinueTraversal
            }
            20 -> {
                invoke(arg as f1.g_2)
                return Unit
            }
            21 -> {
                val backStackEntry = arg as u3.m_2
                var result: Any? = null
                val destination: u3.l0_2? = backStackEntry.c
                // An entry with no destination yields null; otherwise the navigator is called with
                // the destination, the entry's arguments and the options.
                if (destination != null) {
                    val navigator = first as j1_2<u3.l0_2>
                    val arguments = backStackEntry.a()
                    val navOptions = second as u3.w0_2?
                    a.a_2.r(third)
                    val navigated = navigator.c(destination, arguments, navOptions)
                    if (navigated != null) {
                        // Returns the same entry when the navigator kept the destination, a new
                        // entry for a different destination, or null when the navigator returned
                        // null.
                        result = if (navigated == destination) {
                            backStackEntry
                        } else {
                            navigator.b().b(navigated, navigated.c(backStackEntry.a()))
                        }
                    }
                }
                return result
            }
            22 -> return disposableEffect(arg as l0.n0_2)
            23 -> {
                invoke(arg as Throwable?)
                return Unit
            }
            24 -> {
                if (arg as Boolean) {
                    (first as UriHandler).handle(second as Uri)
                } else {
                    (third as () -> Any?).invoke()
                }
                return Unit
            }
            25 -> {
                val size = (arg as l2.r_2).a
                val height = (first as HeightState).height
                // Reports a height only while the stored height equals 0 by `l2.g_2.a`. The pixel
                // height from the packed size is converted with the density in `third`.
                if (l2.g_2.a(height, 0.0f)) {
                    val onHeight = second as (Any?) -> Any?
                    val heightDp = (third as l2.c_2).I(l2.r_2.b(size))
                    onHeight(HeightEvent(heightDp))
                }
                return Unit
            }
            26 -> {
                (first as (Any?) -> Any?).invoke(PromptShown(false))
                (second as (Any?) -> Any?).invoke(ActivityEvent(third as Activity))
                return Unit
            }
            27 -> {
                // Exactly one callback runs: `second` when the consent manager allows proceeding,
                // `third` otherwise.
                if ((first as ConsentManager).canProceed()) {
                    (second as () -> Any?).invoke()
                } else {
                    (third as () -> Any?).invoke()
                }
                return Unit
            }
            28 -> {
                invoke(arg as Throwable?)
                return Unit
            }
            else -> {
                invoke(arg as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Cleanup run on completion; none of the branches reads `cause`.
     */
    fun invoke(cause: Throwable?) {
        when (kind) {
            23 -> {
                val sizeResolver = first as o5.e_2
                val observer = second as ViewTreeObserver
                val listener = third as o5.i_2
                // Removing from a ViewTreeObserver that is no longer alive throws
                // IllegalStateException, so the listener is then removed from the view's current
                // observer instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    sizeResolver.a.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            28 -> {
                if (first != tj.g_2.l) {
                    (second as tj.e_2<*>).c
                    a.a_2.r(third)
                    throw NullPointerException()
                }
            }
            else -> {
                val onUndelivered = first as (Any?) -> Unit
                val context = third as yi.h_2
                // Passes the element in `second` to `onUndelivered` through `fj.b_2.W`. An
                // exception it returns is reported against the context in `third` rather than
                // thrown.
                val exception = fj.b_2.W(onUndelivered, second, null)
                if (exception != null) {
                    md.a_2.l0(context, exception)
                }
            }
        }
    }

    /**
     * Effect setup that returns the handle used when the effect leaves. Kind 0 registers a back
     * callback for a lifecycle owner, 1 only wraps its values, 17 registers an entry under a key,
     * and the rest (kind 22) adds a back-stack entry to a list.
     */
    fun disposableEffect(scope: l0.n0_2): l0.m0_2 {
        when (kind) {
            0 -> {
                val dispatcher = first as v_2
                val lifecycleOwner = second as androidx.lifecycle.x_2
                val callback = third as BackCallback
                dispatcher.a(lifecycleOwner, callback)
                return CallbackDisposer(callback, 1)
            }
            1 -> {
                val list = first as v0.w_2<*>
                val handler = third as r.v_2
                return r.j_2(list, second, handler)
            }
            17 -> {
                val registry = first as u0.i_2
                // A key may be registered only once while its entry exists, so a second
                // registration throws. Any value saved for the key in `registry.a` is dropped
                // before the new entry is stored in `registry.b`.
                if (registry.b.containsKey(second)) {
                    throw IllegalArgumentException("Key $second was used multiple times ")
                }
                (registry.a as MutableMap<Any?, Any?>).remove(second)
                val entries = registry.b as MutableMap<Any?, Any?>
                val entry = third as u0.h_2
                entries.put(second, entry)
                return r.j_2(entry, registry, second)
            }
            else -> {
                val entries = first as v0.w_2<u3.m_2>
                val backStackEntry = second as u3.m_2
                // The entry is added when the effect starts; the returned handle gets the
                // navigator, the entry and the list to work with on disposal.
                entries.add(backStackEntry)
                val navigator = third as androidx.navigation.compose.n_2
                return r.j_2(navigator, backStackEntry, entries)
            }
        }
    }

    /**
     * Applies animated alpha, scale and transform origin to a graphics layer. Kind 2 treats each
     * missing state as alpha 1, scale 1 or origin `d2_2.b`, while the other branch (kind 15)
     * requires all three states.
     */
    fun applyGraphicsLayer(scope: l0_2) {
        when (kind) {
            2 -> {
                val alphaState = first as s3_2<*>?
                val alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
                val layer = scope as n1_2
                layer.a(alpha)
                val scaleState = second as s3_2<*>?
                layer.h(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                // The same scale value goes to both `h` and `j`.
                layer.j(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val originState = third as s3_2<*>?
                val origin = if (originState != null) {
                    (originState.value as d2_2).a
                } else {
                    d2_2.b
                }
                layer.v(origin)
            }
            else -> {
                val scaleState = second as s3_2<*>
                n2_2.a
                val scale = (scaleState.value as Number).toFloat()
                val layer = scope as n1_2
                layer.h(scale)
                layer.j((scaleState.value as Number).toFloat())
                layer.a(((third as s3_2<*>).value as Number).toFloat())
                // Here the origin comes from `first` and the alpha from `third`, whereas kind 2
                // reads alpha from `first` and the origin from `third`.
                layer.v(((first as l0.h1_2<*>).value as d2_2).a)
            }
        }
    }
}
