/*
 * Holds the arguments of one OptionGrid call as fields, so the grid can be drawn later by calling
 * this object during composition.
 */
package app.nointernet.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.image.model.ImageStyleModel as StyleOption
import ui.OptionGrid

/**
 * Re-invokes [OptionGrid] with the captured arguments.
 */
class OptionRowHost(
    val modifier: Modifier,
    val enabled: Boolean,
    val selectedOption: StyleOption,
    val contentPadding: PaddingValues,
    val onOptionSelected: (StyleOption) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional, so the field order has to match OptionGrid's parameter order.
        OptionGrid(
            modifier,
            enabled,
            selectedOption,
            contentPadding,
            onOptionSelected
        )
    }
}
