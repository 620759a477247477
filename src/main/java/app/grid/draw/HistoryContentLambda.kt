/*
 * Composable lambda object with two roles, each chosen by one secondary constructor. Each
 * constructor fixes kind and stores its arguments in the same generic slots, and invoke casts
 * those slots back to the types that constructor put there. The grid role builds a two-column lazy
 * grid whose items come from HistoryGridItems. The top bar role shows a loader while loading, then
 * composes content for the PRO or ACCEPT action type.
 */
package app.grid.draw

import actions.TopBarAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.common.MessengerUiState
import app.history2.HistoryState
import loading.LoadingIndicator
import toolbar.TopBarActionType
import toolbar.TopBarState

// Kind 0 draws the history image grid, kind 1 draws the top bar actions.
class HistoryContentLambda private constructor(
    private val kind: Int,
    private val flags: Int,
    val state: Any,
    val host: Any,
    private val onBack: Any,
    private val onAction: Any,
    private val callback: Any,
    private val content: Any
) {
    /**
     * Grid role: the slots state, host, onBack, onAction, callback and content receive state,
     * imageSource, modifier, gridConfig, onImageClick and onEvent, in that order, so the casts in
     * invoke must follow this order.
     */
    constructor(
        state: HistoryState,
        imageSource: MessengerUiState,
        modifier: Modifier,
        gridConfig: l2.c_2,
        onImageClick: Function1<*, *>,
        flags: Int,
        onEvent: Function1<*, *>
    ) : this(0, flags, state, imageSource, modifier, gridConfig, onImageClick, onEvent)

    /**
     * Top bar role: state holds topBarState, host holds visibility, onBack holds onAccept,
     * onAction holds onDismiss, callback holds focus and content holds onProClick.
     */
    constructor(
        topBarState: TopBarState,
        visibility: l0.s3_2,
        onAccept: () -> Unit,
        onDismiss: () -> Unit,
        flags: Int,
        focus: b1.f_2,
        onProClick: () -> Unit
    ) : this(1, flags, topBarState, visibility, onAccept, onDismiss, focus, onProClick)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        // Only the two constructors set kind, to 0 or 1, so every value other than 0 takes the top
        // bar branch.
        when (kind) {
            0 -> {
                // Bottom padding is the inset plus one item spacing, so the last row clears the
                // inset with a gap; for example, an inset of 24 and a spacing of 8 give 32.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(bottom = sk.b_2.l0().bottomInset + sk.b_2.j0().itemSpacing),
                    verticalArrangement = Arrangement.spacedBy(sk.b_2.j0().itemSpacing),
                    horizontalArrangement = Arrangement.spacedBy(sk.b_2.j0().itemSpacing),
                    content = HistoryGridItems(
                        state as HistoryState,
                        host as MessengerUiState,
                        onBack as Modifier,
                        onAction as l2.c_2,
                        callback as Function1<*, *>,
                        flags,
                        content as Function1<*, *>
                    )
                )
            }
            else -> {
                val topBarState = state as TopBarState
                // The loader is added alongside the action content rather than replacing it, so
                // the action checks below still run while loading.
                if (topBarState.isLoading) {
                    LoadingIndicator(androidx.compose.foundation.layout.c_2.j(Modifier, sk.b_2.l0().loaderSize))
                }
                val actionType = topBarState.actionType
                // PRO and ACCEPT are checked separately; any other action type composes nothing
                // beyond the optional loader.
                if (actionType == TopBarActionType.PRO) {
                    kotlin.jvm.internal.q.C(
                        androidx.compose.foundation.layout.a_2.q(
                            md.a_2.J(Modifier, TopBarAction(8, topBarState, callback as b1.f_2, content as () -> Unit), true),
                            sk.b_2.j0().iconPadding
                        ),
                        sk.b_2.l0().iconSize
                    )
                }
                if (actionType == TopBarActionType.ACCEPT) {
                    val visibility = host as l0.s3_2
                    val onAccept = onBack as () -> Unit
                    val onDismiss = onAction as () -> Unit
                    // Keyed on all three values, so the click handler is rebuilt only when the
                    // visibility or one of the callbacks changes; the PRO branch builds a new
                    // TopBarAction on every recomposition.
                    val onClick = remember(visibility, onAccept, onDismiss) {
                        TopBarAction(onAccept, onDismiss, visibility)
                    }
                    kotlin.jvm.internal.q.h(
                        androidx.compose.foundation.layout.a_2.q(
                            md.a_2.J(Modifier, onClick, true),
                            sk.b_2.j0().iconPadding
                        )
                    )
                }
            }
        }
    }
}
