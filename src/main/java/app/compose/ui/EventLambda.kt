/*
 * A zero-argument function object whose body is chosen by kind, with target and source carrying
 * that body's inputs and cast again on every call. invoke computes and returns a value for kinds 1
 * to 5 and 22. Every other kind goes to dispatch, which runs only for its side effect, and invoke
 * then returns Unit. Kind 0 is what ControllerHolderNode.Z uses to get its controller into a
 * shared Ref. Kind 11 walks modifier nodes to build a configuration.
 */
package app.compose.ui

import android.app.Activity
import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel
import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import l0.s3_2

/**
 * target and source are untyped, so a kind paired with objects of the wrong type fails with a
 * ClassCastException only when the lambda runs.
 */
class EventLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val source: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes kind 11. config is the Ref that the walk fills with a w1.m_2, and layoutNode supplies
     * the node chain through its y field.
     */
    constructor(layoutNode: androidx.compose.ui.node.a_2, config: Ref.ObjectRef<Any?>) : this(11, config, layoutNode)

    /**
     * The else branch forwards to dispatch, so callers of any kind other than 1 to 5 and 22 get
     * Unit back.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Reads the item provider from the state holder in target on every call, so a replaced
            // provider is picked up. The key-to-index map is rebuilt from the state's current
            // value before y.q receives all three.
            1 -> {
                val itemProvider = (target as s3_2<*>).value as y.j_2
                val state = source as y.s0_2
                val keyIndexMap = z.s0_2(state.a.e.value as mj.k_2, itemProvider)
                y.q(state, itemProvider, keyIndexMap)
            }

            // Follows the same steps as kind 1 but with the a0 types, and hands the result to
            // a0.v_2.
            2 -> {
                val itemProvider = (target as s3_2<*>).value as a0.t_2
                val state = source as a0.j0_2
                val keyIndexMap = z.s0_2(state.e.f.value as mj.k_2, itemProvider)
                a0.v_2(state, itemProvider, keyIndexMap)
            }

            // A non-null target is returned as is. Otherwise the value is built from c1.e_2.b and
            // the size that k1 derives from the source's coordinates, or null when s0() gives no
            // coordinates.
            3 -> {
                val rect = target as c1.g_2?
                if (rect == null) {
                    val coordinates = (source as b0.f_2).s0()
                    if (coordinates != null) {
                        val size = db.a_2.k1(coordinates.v())
                        sk.b_2.w(c1.e_2.b, size)
                    } else {
                        null
                    }
                } else {
                    rect
                }
            }

            // The IME action from source is wrapped in f2.p_2 and passed to the callback u of
            // target. The branch then always reports true.
            4 -> {
                val onImeAction = (target as e0.o2_2).u
                val imeAction = (source as f2.r_2).e
                onImeAction.invoke(f2.p_2(imeAction))
                true
            }

            5 -> {
                val manager = target as g0.t0_2
                val magnifierSize = ((source as l0.h1_2<*>).value as l2.r_2).a
                val dragPosition = manager.i()
                // Each step that cannot go on, such as no drag position, empty text, no handle or
                // no layout result, yields c1.e_2.d. This is the same value that the distance
                // check further down returns.
                val center = if (dragPosition == null) {
                    c1.e_2.d
                } else {
                    val text = manager.d?.a?.a
                    if (text == null || text.length == 0) {
                        c1.e_2.d
                    } else {
                        val handle = manager.n.value as e0.u0_2?
                        val handleCase = if (handle == null) -1 else g0.w0_2.`$SwitchMap$e0$u0_2`[handle.ordinal]
                        if (handleCase == -1) {
                            c1.e_2.d
                        } else {
                            // Cases 1 and 2 read the upper 32 bits of the packed value from
                            // manager.k(), and case 3 reads it through y1.d0_2.c. Any other case
                            // throws.
                            val offset = if (handleCase == 1 || handleCase == 2) {
                                (manager.k().b shr 32).toInt()
                            } else if (handleCase == 3) {
                                y1.d0_2.c(manager.k().b)
                            } else {
                                throw androidx.fragment.app.u_2()
                            }
                            val layoutResult = manager.d?.d()
                            if (layoutResult == null) {
                                c1.e_2.d
                            } else {
                                val layoutText = manager.d?.a?.a
                                if (layoutText == null) {
                                    c1.e_2.d
                                } else {
                                    // The mapped offset is clamped to 0..length, so an offset past
                                    // the end still lands on the last line. For example, with
                                    // length 10 a mapped 14 becomes 10.
                                    val transformedOffset = manager.b.n(offset).coerceIn(0, layoutText.length)
                                    val dragX = c1.e_2.d(layoutResult.d(dragPosition.a))
                                    val layout = layoutResult.a
                                    val line = layout.g(transformedOffset)
                                    val lineStart = layout.i(line)
                                    val lineEnd = layout.j(line)
                                    // min and max order the line's two edges, because i and j can
                                    // come in either order. For example, with edges 20 and 120 and
                                    // a drag at 150, clampedX is 120. That is 30 away, which
                                    // passes the check below if the magnifier is wider than 60.
                                    val clampedX = dragX.coerceIn(Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd))
                                    // Hides the magnifier once the drag is more than half its width away from the line
                                    if (Math.abs(dragX - clampedX) > (magnifierSize shr 32).toInt() / 2) {
                                        c1.e_2.d
                                    } else {
                                        val top = layout.l(line)
                                        // Places the point vertically midway between l(line) and
                                        // e(line). For example, a top of 40 and 60 gives 50.
                                        cb.c_2.i(clampedX, (layout.e(line) - top) / 2 + top)
                                    }
                                }
                            }
                        }
                    }
                }
                // Boxes the packed result so invoke can return it as Any?.
                c1.e_2(center)
            }

            // The producer in target wins only when it exists and returns non-null. In every other
            // case the source's defaultViewModelCreationExtras is used.
            22 -> {
                val extrasProducer = target as (() -> Any?)?
                if (extrasProducer != null) {
                    val extras = extrasProducer.invoke() as q3.b_2?
                    if (extras != null) {
                        return extras
                    }
                }
                (source as androidx.activity.m_2).defaultViewModelCreationExtras
            }

            else -> {
                // This covers kind 0, kinds 6 to 21 and kinds from 23 on.
                dispatch()
                Unit
            }
        }
    }

    /**
     * Any kind without its own branch, including 10, reaches the final else and is handled as the
     * xk.e_2 case.
     */
    fun dispatch() {
        when (kind) {
            // ControllerHolderNode.Z casts ref.element after rj.d0_2.r0 returns, so the value
            // stored here is what it sees if r0 ran this lambda.
            0 -> {
                (target as Ref.ObjectRef<Any?>).element = rj.d0_2.U(source as ControllerHolderNode, q1.x0_2.a)
            }
            // The cast of source throws if source has the wrong type. The composer's b is then
            // called with two nulls.
            6 -> {
                val composer = target as l0.p_2
                source as l0.d1_2
                l0.p_2.b(composer, null, null)
            }
            // Only the first b entries of the backing array c are passed to z, and slots past that
            // count are never read.
            7 -> {
                val set = target as n0.i_2<*>
                val composition = source as l0.c0_2
                val values = set.c
                val size = set.b
                for (i in 0 until size) {
                    val value = values[i] as Any
                    (composition as l0.v_2).z(value)
                }
            }
            8 -> {
                (target as a1.f_2).d.invoke(source as a1.g_2)
            }
            // Fills the Ref with s0() of the source, for the caller to read after the lambda has
            // run.
            9 -> {
                (target as Ref.ObjectRef<Any?>).element = (source as b1.r_2).s0()
            }
            11 -> {
                val nodes = (source as androidx.compose.ui.node.a_2).y
                val config = target as Ref.ObjectRef<Any?>
                // Depth-first walk over the modifier nodes that carry kind bit 8
                if ((nodes.d() and 8) != 0) {
                    // The outer loop climbs from nodes.d through getParent and starts the inner
                    // walk only at nodes whose kind set has bit 8.
                    var parent: x0.o_2? = nodes.d
                    while (parent != null) {
                        if ((parent.`getKindSet$ui_release`() and 8) != 0) {
                            var node: x0.o_2? = parent
                            var stack: n0.n_2<x0.o_2>? = null
                            while (node != null) {
                                // An s1.w1_2 node adds to the configuration. A true A() replaces
                                // the Ref's value with a fresh w1.m_2 that has d set, o0() sets c
                                // on the current value, and B receives whatever the Ref holds at
                                // that point.
                                if (node is s1.w1_2) {
                                    if (node.A()) {
                                        val configuration = w1.m_2()
                                        config.element = configuration
                                        configuration.d = true
                                    }
                                    if (node.o0()) {
                                        (config.element as w1.m_2).c = true
                                    }
                                    node.B(config.element as w1.m_2)
                                } else if ((node.`getKindSet$ui_release`() and 8) != 0 && node is s1.j_2) {
                                    // Counts the children with bit 8. The first one becomes the
                                    // next node directly. From the second on, the pending node and
                                    // each further child are pushed onto a 16-slot stack, so a
                                    // single matching child needs no stack.
                                    var child = node.c
                                    var count = 0
                                    while (child != null) {
                                        if ((child.`getKindSet$ui_release`() and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                node = child
                                            } else {
                                                if (stack == null) {
                                                    stack = n0.n_2(arrayOfNulls<x0.o_2>(16))
                                                }
                                                if (node != null) {
                                                    stack.b(node)
                                                    node = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.`getChild$ui_release`()
                                    }
                                    // With exactly one matching child, the walk goes down into it
                                    // without touching the stack.
                                    if (count == 1) continue
                                }
                                // The inner walk ends when rj.d0_2.z returns null.
                                node = rj.d0_2.z(stack)
                            }
                        }
                        parent = parent.`getParent$ui_release`()
                    }
                }
            }
            12 -> {
                val alignmentLines = target as s1.n0_2
                val measured = alignmentLines.a().m
                val placementScope = measured?.j ?: md.a_2.F0(alignmentLines.a).placementScope
                val node = source as s1.l0_2
                val layerBlock = node.C
                // With no layer block, q1.y0_2.e places the coordinator at the node's position D
                // and z-index E. With a block, the coordinator's g is added to each half of the
                // packed position, so (10,20) plus (3,4) gives (13,24), and o0 places it together
                // with the block.
                if (layerBlock == null) {
                    val coordinator = alignmentLines.a()
                    val position = node.D
                    val zIndex = node.E
                    q1.y0_2.e(coordinator, position, zIndex)
                } else {
                    val coordinator = alignmentLines.a()
                    val position = node.D
                    val zIndex = node.E
                    val apparentOffset = coordinator.g
                    val y = l2.n_2.b(position)
                    coordinator.o0(
                        cb.x_2.d((position shr 32).toInt() + (apparentOffset shr 32).toInt(), l2.n_2.b(apparentOffset) + y),
                        zIndex,
                        layerBlock
                    )
                }
            }
            13 -> {
                (target as s1.e1_2).F0(source as d1.u_2)
            }
            14 -> {
                (target as androidx.navigation.compose.n_2).e(source as u3.m_2, false)
            }
            // The click runs only if at least 300 ms have passed since cutter.a. For example,
            // after a click recorded at 1000, a call at 1300 runs and one at 1299 is dropped. The
            // time is recorded after the click returns.
            15 -> {
                val eventsCutter = target as g6.b_2
                val click = source as () -> Any?
                val cutter = eventsCutter as g6.c_2
                if (System.currentTimeMillis() - cutter.a >= 300L) {
                    click.invoke()
                    cutter.a = System.currentTimeMillis()
                }
            }
            // The state is set to false before the callback runs, so the callback already sees
            // false.
            16 -> {
                (source as l0.h1_2<Any?>).value = false
                (target as () -> Any?).invoke()
            }
            17 -> {
                val permission = target as hc.a_2
                // When db.a_2.C0 accepts permission.b(), permission.c() runs. Otherwise the
                // fallback callback in source is invoked.
                if (db.a_2.C0(permission.b())) permission.c() else (source as () -> Any?).invoke()
            }
            // Puts the source's media type b on a new request and hands that request to the
            // launcher.
            18 -> {
                val launcher = target as c.m_2
                val mediaType = (source as s6.a_2).b
                a5.g_2(1).c = mediaType
                val request = androidx.activity.result.k_2()
                request.a = mediaType
                launcher.a(request)
            }
            19 -> {
                val viewModel = target as ImageToImageStylesViewModel
                // The two extra arguments are read from the view model's current n state at the
                // moment of the call.
                viewModel.showImagesDialog(
                    source as Activity,
                    (viewModel.n.value as w9.l_2).m.a.b,
                    (viewModel.n.value as w9.l_2).l
                )
            }
            20 -> {
                val viewModel = target as PremViewModel
                val activity = source as Activity
                val state = viewModel.h
                val selected = (state.value as b8.a_2).d
                val current = (state.value as b8.a_2).a
                val dispatcher = viewModel.d
                // When d equals a, b8.j_2 is handed to md.a_2.s0, unless a is DAY, in which case
                // nothing happens. When they differ, b8.k_2 is handed to it with the activity and
                // plan a. Both use dispatcher d and the scope from db.a_2.F0.
                if (selected == current) {
                    if ((state.value as b8.a_2).a != ta.a_2.DAY) {
                        md.a_2.s0(db.a_2.F0(viewModel), dispatcher, 0, b8.j_2(viewModel, null), 2)
                    }
                } else {
                    val plan = (state.value as b8.a_2).a
                    md.a_2.s0(db.a_2.F0(viewModel), dispatcher, 0, b8.k_2(viewModel, activity, plan, null), 2)
                }
            }
            21 -> {
                val viewModel = target as TextToImageViewModel
                val prompt = (viewModel.o.value as w9.l_2).m.a.b
                val state = viewModel.o
                val currentPrompt = (state.value as w9.l_2).m.a.b
                val style = (state.value as w9.l_2).l
                val activity = source as Activity
                // prompt and currentPrompt come from the same path of o's value. Both go into
                // s.o0_2 with style l, which w9.j0_2.e then receives along with viewModel.n, the
                // activity and false.
                w9.j0_2.e(viewModel.n, activity, false, s.o0_2(viewModel, currentPrompt, prompt, style, 5), null, 10)
            }
            23 -> {
                val controller = target as w9.j0_2
                // Hands w9.w_2 for the controller to md.a_2.s0 on controller.a, and then invokes
                // the callback in source.
                md.a_2.s0(controller.a, null, 0, w9.w_2(controller, null), 3)
                (source as () -> Any?).invoke()
            }
            24 -> {
                (target as (Any?) -> Any?).invoke(!(source as i9.i_2).a)
            }
            25 -> {
                val permission = target as hc.a_2
                if (db.a_2.C0(permission.b())) permission.c() else (source as (Any?) -> Any?).invoke(ya.f_2.a)
            }
            26 -> {
                val factory = target as xk.d_2
                val context = source as zh.b_2?
                val values = factory.b
                var scopeId: String? = null
                if (context != null) {
                    val scope = context.c as dl.a_2?
                    if (scope != null) {
                        scopeId = scope.b
                    }
                }
                // The lookup key is scope.b when both the context and its scope exist, and null
                // otherwise. A value is created and stored only when none is present for that key.
                if (values[scopeId] == null) {
                    factory.b.put((context!!.c as dl.a_2).b, factory.a(context))
                }
            }
            else -> {
                val factory = target as xk.e_2
                // factory.b is created from the source context on the first call only. Later calls
                // keep that first value.
                if (factory.b == null) {
                    factory.b = factory.a(source as zh.b_2)
                }
            }
        }
    }
}
