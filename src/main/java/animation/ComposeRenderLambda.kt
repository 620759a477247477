/*
 * Stores up to five arguments together with Compose changed and default flags, and when invoked
 * with a Composer calls one of eight composables chosen by caseIndex. Each case casts the slots
 * back to that composable's parameter types. A slot holding the wrong type therefore fails at
 * invoke time, not at construction. The secondary constructors take arguments in the order some
 * callers use and store them in the fixed slot order that the cases read.
 */
package animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import callbacks.HistoryCallbacks
import callbacks.StylesActions
import callbacks.StylesCallbacks
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel
import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel
import common.CommonUi
import effects.EffectConfig
import effects.EffectHandler
import events.EventSink
import gestures.GestureState
import graphics.GraphicsSpec
import motion.FiniteMotion
import motion.MotionState
import motion.MotionTransition
import navigation.ScreenArgs
import navigation.ScreenNavigator
import runtime.StateCell
import scaffold.ScaffoldLayouts
import styles.StyleScreens
import text.TextAppearance
import ui.AppUi
import kotlin.jvm.internal.Lambda

/**
 * The slots are untyped so one class can serve every case; changed and flags are replayed
 * unchanged on each call.
 */
class ComposeRenderLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val changed: Int,
    val flags: Int,
    val caseIndex: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Stores modifier in second. Case 2 and the default case pass second in fourth position, so
     * the composable sees the caller's original order.
     */
    constructor(
        first: Any?,
        third: Any?,
        fourth: Any?,
        modifier: Modifier,
        fifth: Any?,
        changed: Int,
        flags: Int,
        caseIndex: Int
    ) : this(first, modifier, third, fourth, fifth, changed, flags, caseIndex)

    /**
     * Always selects case 6. Items go to first and modifier to second, and case 6 swaps them back
     * so RichTextContent receives the modifier first.
     */
    constructor(
        modifier: Modifier,
        items: List<*>,
        firstStyle: TextAppearance,
        secondStyle: TextAppearance,
        thirdStyle: TextAppearance,
        changed: Int,
        flags: Int
    ) : this(items, modifier, firstStyle, secondStyle, thirdStyle, changed, flags, 6)

    /**
     * The stored changed value, with its lowest bit set, goes through updateChangedFlags; flags is
     * passed as stored.
     */
    override fun invoke(composer: Composer, index: Int) {
        // Any caseIndex outside 0 to 6, such as 7 or -1, falls to the NoInternetEffect branch.
        when (caseIndex) {
            // first is passed without a cast, so it may be null or any type; the other four slots
            // must match the listed types.
            0 -> kotlin.jvm.internal.p_2.c(
                first,
                second as Modifier,
                third as FiniteMotion,
                fourth as String,
                fifth as Function3<*, *, *, *>,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )

            1 -> kotlin.jvm.internal.p_2.d(
                first as MotionTransition,
                second as Modifier,
                third as FiniteMotion,
                fourth as Function1<*, *>,
                fifth as Function3<*, *, *, *>,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )

            // The motion state, cell and gesture slots come before the modifier here, matching the
            // first secondary constructor.
            2 -> ScaffoldLayouts.MainContent(
                first as MotionState,
                third as StateCell,
                fourth as GestureState,
                second as Modifier,
                fifth as Function3<*, *, *, *>,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )

            // Casting to Function1 checks only the interface, so the functions' parameter types
            // are not verified here.
            3 -> CommonUi.MainMenu(
                first as Function1<*, *>,
                second as Modifier,
                third as Function1<*, *>,
                fourth as Function1<*, *>,
                fifth as Function1<*, *>,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )

            // Cases 4 and 5 carry no modifier; second holds a navigator or callbacks, so they must
            // be built through the primary constructor.
            4 -> AppUi.HistoryScreen(
                first as HistoryViewModel,
                second as ScreenNavigator,
                third as HistoryCallbacks,
                fourth as ScreenArgs,
                fifth as EventSink,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )

            5 -> StyleScreens.ImageToImageStylesScreen(
                first as ImageToImageStylesViewModel,
                second as StylesCallbacks,
                third as StylesActions,
                fourth as ScreenNavigator,
                fifth as ScreenArgs,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )

            // Undoes the swap made by the list constructor.
            6 -> AppUi.RichTextContent(
                second as Modifier,
                first as List<*>,
                third as TextAppearance,
                fourth as TextAppearance,
                fifth as TextAppearance,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )

            else -> CommonUi.NoInternetEffect(
                first as GraphicsSpec,
                third as EffectHandler,
                fourth as Function1<*, *>,
                second as Modifier,
                fifth as EffectConfig,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )
        }
    }
}
