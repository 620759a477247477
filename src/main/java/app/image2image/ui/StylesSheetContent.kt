/*
 * Content lambda for the styles sheet, with behaviour chosen by kind. Kinds 0 and 1 come from the
 * first constructor. Their show method wraps an ActionSheetContent of the same kind in an animated
 * visibility block driven by a Boolean state, sliding from the start or end offset. Kind 2 comes
 * from the second constructor. Its invoke lays out a column holding a title, a gap and a
 * three-column grid. The grid's item content is remembered and rebuilt only when the styles or the
 * select callback change. The same fields hold different types per kind.
 */
package app.image2image.ui

import android.content.res.Configuration
import animation.EnterSpec
import animation.OffsetMapper
import animation.SlideSpec
import animation.TransitionSpec
import com.lanvivan.artiflow.R
import common.UiHelpers
import composables.ComposableCalls
import grid.StyleGridContent
import gridcells.FixedColumns
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.ColumnArea
import layout.ColumnPolicies
import layout.ContentPadding
import layout.DefaultColumnArea
import modifier.AlignmentValues
import modifier.UiModifier
import motion.Tweens
import nodes.NodeSetters
import offsets.SlideOffsets
import outlines.ComposeOutlines
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.NodeApplier
import runtime.NodeUpdater
import runtime.ObservableState
import styles.StyleCollection
import text.Texts
import theme.UiSupport

/**
 * For kinds 0 and 1, onClick holds DefaultColumnArea, state the visibility state and resources the
 * Configuration. For kind 2 these fields hold the content padding, the StyleCollection and the
 * select callback. Every branch casts them to the matching type.
 */
class StylesSheetContent : Lambda<Unit>, (Any?, Any?, Any?) -> Unit {

    @JvmField val kind: Int
    @JvmField val onClick: Any?
    @JvmField val parentChanged: Int
    @JvmField val state: Any?
    @JvmField val resources: Any?

    constructor(visibility: ObservableState<*>, configuration: Configuration, kind: Int) : super(3) {
        // kind should be 0 or 1 here. Any other value sends invoke to the grid branch, whose casts
        // expect the second constructor's types and would throw.
        this.kind = kind
        onClick = DefaultColumnArea
        // With parentChanged fixed at 6, the animatedVisibility flags in show become (6 and 0xe)
        // or 0x180000 = 0x180006.
        parentChanged = 6
        state = visibility
        resources = configuration
    }

    /**
     * Always sets kind to 2, so objects built here only reach the grid branch of invoke. changed
     * is stored as parentChanged and later masked with 0x1c00 for the grid call.
     */
    constructor(
        contentPadding: ContentPadding,
        styles: StyleCollection,
        onSelect: (Any?) -> Any?,
        changed: Int
    ) : super(3) {
        kind = 2
        onClick = contentPadding
        state = styles
        resources = onSelect
        parentChanged = changed
    }

    fun show(showSelection: () -> Any?, composer: ComposeContext, changed: Int) {
        var flags = changed
        when (kind) {
            0 -> {
                // The composer is asked about showSelection only when none of the 0xe bits are
                // set. A changed instance adds 4 and an unchanged one adds 2.
                if ((flags and 0xe) == 0) {
                    flags = flags or (if ((composer as ComposeContextImpl).changedInstance(showSelection)) 4 else 2)
                }
                // Example: changed = 16 with showSelection unchanged gives flags 18, and 18 and
                // 0x5b = 18, so a skipping composer jumps to the group end and nothing is redrawn.
                // Had showSelection changed, flags would be 20, and 20 and 0x5b = 16, so the
                // content composes again.
                if ((flags and 0x5b) == 18) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Compared with the kind 1 branch, sheetOffset fills the first float slot here
                // rather than the third, and the outer call gets +sheetOffset rather than
                // -sheetOffset.
                val modifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.u(
                        UiModifier,
                        UiSupport.spacing(composer).sheetOffset, 0.0f, 0.0f, 0.0f, 14
                    ),
                    UiSupport.spacing(composer).sheetOffset
                )
                // Reading the visibility as a Boolean happens on each call to show, so the sheet
                // follows the state's current value.
                val visible = (state as ObservableState<*>).value as Boolean
                // Three separate tweens of slideDuration are built: one drives the slide and one
                // goes into each of the two specs combined into enter.
                val slideTween = Tweens.tween(UiSupport.animationDurations(composer).slideDuration, 0, null, 6)
                // The only difference between the enter transitions of kinds 0 and 1 is this start
                // offset versus endOffset.
                val offset = SlideOffsets.startOffset
                val defaultSpec = androidx.compose.animation.b_2.a
                val offsetMapper = OffsetMapper(2, offset)
                val enter = EnterSpec(
                    TransitionSpec(null, SlideSpec(slideTween, offsetMapper), null, null, false, null, 61)
                )
                    .combine(
                        androidx.compose.animation.b_2.d(
                            Tweens.tween(UiSupport.animationDurations(composer).slideDuration, 0, null, 6), 0.0f, 6
                        )
                    )
                    .combine(
                        androidx.compose.animation.b_2.b(
                            Tweens.tween(UiSupport.animationDurations(composer).slideDuration, 0, null, 6), 2
                        )
                    )
                // The child is an ActionSheetContent of kind 0, so it shows the camera button,
                // with showSelection as its onClick and the computed flags as its changed value.
                ComposableCalls.animatedVisibility(
                    onClick as ColumnArea,
                    visible,
                    modifier,
                    enter,
                    null,
                    null,
                    UiHelpers.composableLambda(
                        composer,
                        -1720040862,
                        ActionSheetContent(resources as Configuration, showSelection, flags, 0)
                    ),
                    composer,
                    (parentChanged and 0xe) or 0x180000,
                    24
                )
            }
            else -> {
                // show is only reached with kind 0 or 1 from invoke, so this branch serves kind 1
                // and repeats the same skip check.
                if ((flags and 0xe) == 0) {
                    flags = flags or (if ((composer as ComposeContextImpl).changedInstance(showSelection)) 4 else 2)
                }
                if ((flags and 0x5b) == 18) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // sheetOffset moves to the third float slot and the outer offset is negated,
                // mirroring kind 0's placement.
                val modifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.u(
                        UiModifier,
                        0.0f, 0.0f, UiSupport.spacing(composer).sheetOffset, 0.0f, 11
                    ),
                    -UiSupport.spacing(composer).sheetOffset
                )
                val visible = (state as ObservableState<*>).value as Boolean
                val slideTween = Tweens.tween(UiSupport.animationDurations(composer).slideDuration, 0, null, 6)
                val offset = SlideOffsets.endOffset
                val defaultSpec = androidx.compose.animation.b_2.a
                val offsetMapper = OffsetMapper(2, offset)
                val enter = EnterSpec(
                    TransitionSpec(null, SlideSpec(slideTween, offsetMapper), null, null, false, null, 61)
                )
                    .combine(
                        androidx.compose.animation.b_2.d(
                            Tweens.tween(UiSupport.animationDurations(composer).slideDuration, 0, null, 6), 0.0f, 6
                        )
                    )
                    .combine(
                        androidx.compose.animation.b_2.b(
                            Tweens.tween(UiSupport.animationDurations(composer).slideDuration, 0, null, 6), 2
                        )
                    )
                // An ActionSheetContent of kind 1 takes its else branch and draws the upload
                // button.
                ComposableCalls.animatedVisibility(
                    onClick as ColumnArea,
                    visible,
                    modifier,
                    enter,
                    null,
                    null,
                    UiHelpers.composableLambda(
                        composer,
                        1370188032,
                        ActionSheetContent(resources as Configuration, showSelection, flags, 1)
                    ),
                    composer,
                    (parentChanged and 0xe) or 0x180000,
                    24
                )
            }
        }
    }

    /**
     * For kinds 0 and 1, p1 is the click handler, p2 the composer and p3 the changed bits as a
     * Number. Both kinds call show, which branches on kind again.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                show(p1 as () -> Any?, p2 as ComposeContext, (p3 as Number).toInt())
            }
            1 -> {
                show(p1 as () -> Any?, p2 as ComposeContext, (p3 as Number).toInt())
            }
            else -> {
                // In the grid branch p1 and p3 are ignored, and p2 must be a ComposeContextImpl or
                // the cast throws.
                val modifierCompanion = UiModifier
                val fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion)
                val contentPadding = onClick as ContentPadding
                val styles = state as StyleCollection
                val onSelect = resources as (Any?) -> Any?
                val composerImpl = p2 as ComposeContextImpl
                // Column holding the styles title, a spacer and the styles grid
                composerImpl.startReplaceableGroup(-483455358)
                val arrangement = Arrangements.TOP
                // Children are stacked from the top and aligned to the start edge.
                val measurePolicy = ColumnPolicies.columnPolicy(arrangement, AlignmentValues.START, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val nodeFactory = NodeSetters.CONSTRUCTOR
                val content = androidx.compose.ui.layout.a_2.h(fillWidth)
                if (composerImpl.applier !is NodeApplier) {
                    kotlin.jvm.internal.p_2.C()
                }
                // A new layout node is created only while the composer is inserting; otherwise the
                // existing node is reused. Its measure policy and locals are then set in both
                // cases.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                UiSupport.setNodeValue(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                UiSupport.setNodeValue(composerImpl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is written only on insertion or when the remembered value differs
                // from compoundKeyHash, so an unchanged key needs no update.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // content is derived from fillWidth and runs against a NodeUpdater over this
                // composer before the column's children are emitted.
                content.invoke(NodeUpdater(composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                val titleModifier = androidx.compose.foundation.layout.a_2.u(
                    modifierCompanion,
                    UiSupport.spacing(composerImpl).contentSpacing, 0.0f, 0.0f, 0.0f, 14
                )
                val title = UiHelpers.stringResource(R.string.styles, composerImpl)
                val titleStyle = UiSupport.typography(composerImpl).titleStyle
                Texts.text(
                    title, titleModifier, UiSupport.colors(composerImpl).titleColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65528
                )
                // The titleGap spacing separates the title from the grid.
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.c_2.e(modifierCompanion, UiSupport.spacing(composerImpl).titleGap),
                    composerImpl
                )
                // Three fixed columns, with contentSpacing between rows and between columns.
                val columns = FixedColumns(3)
                val verticalSpacing = Arrangements.spacedBy(UiSupport.spacing(composerImpl).contentSpacing)
                val horizontalSpacing = Arrangements.spacedBy(UiSupport.spacing(composerImpl).contentSpacing)
                composerImpl.startReplaceableGroup(511388516)
                // Non-short-circuit or calls changed on both inputs every pass, so each input's
                // value is recorded even when the first already differs.
                val inputsChanged = composerImpl.changed(styles) or composerImpl.changed(onSelect)
                var gridContent = composerImpl.rememberedValue()
                val changedFlags = parentChanged
                if (!inputsChanged) {
                    // Cached content is reused only when neither input changed and the slot holds
                    // something other than ComposeContext.EMPTY. Otherwise control falls through
                    // to build new content.
                    if (gridContent != ComposeContext.EMPTY) {
                        // end(false) closes the group opened before the cache check; both paths
                        // call it before verticalGrid, keeping groups balanced.
                        composerImpl.end(false)
                        // parentChanged and 0x1c00 keeps only bits 10 to 12; for example
                        // parentChanged = 0x1c06 passes 0x1c00.
                        ComposableCalls.verticalGrid(
                            columns, null, null, contentPadding, false, verticalSpacing, horizontalSpacing, null,
                            false, gridContent as (Any?) -> Any?, composerImpl, changedFlags and 0x1c00, 406
                        )
                        ComposeOutlines.endColumn(composerImpl, false, true, false, false)
                        return
                    }
                }
                // A new StyleGridContent built from the current styles, onSelect and parentChanged
                // replaces the remembered value, so the next unchanged pass can reuse it.
                gridContent = StyleGridContent(styles, onSelect, changedFlags)
                composerImpl.updateRememberedValue(gridContent)
                composerImpl.end(false)
                ComposableCalls.verticalGrid(
                    columns, null, null, contentPadding, false, verticalSpacing, horizontalSpacing, null, false,
                    gridContent as (Any?) -> Any?, composerImpl, changedFlags and 0x1c00, 406
                )
                ComposeOutlines.endColumn(composerImpl, false, true, false, false)
            }
        }
    }
}
