package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.image.model.ImageStyleModel
import app.nointernet.compose.SelectableOptionItem

/**
 * A row of all image styles, each a square [SelectableOptionItem] as tall as the row. While
 * [enabled] is false a tap selects nothing.
 */
@Composable
fun OptionGrid(
    modifier: Modifier,
    enabled: Boolean,
    selectedOption: ImageStyleModel,
    contentPadding: PaddingValues,
    onOptionSelected: (ImageStyleModel) -> Unit,
) {
    val options = ImageStyleModel.entries
    val item = SelectableOptionItem(options, selectedOption, if (enabled) onOptionSelected else { _ -> })
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(appSpacing().small),
    ) {
        items(options.size) { index ->
            Box(Modifier.fillParentMaxHeight().aspectRatio(1f)) {
                item(this@items, index)
            }
        }
    }
}
