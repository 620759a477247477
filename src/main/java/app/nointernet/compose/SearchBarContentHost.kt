/*
 * Captures every SearchBar argument as a field and replays them in one composable call, so the
 * search bar can be passed around as an object and drawn later.
 */
package app.nointernet.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import search.SearchBar

/**
 * Re-invokes [SearchBar] with the captured arguments.
 */
class SearchBarContentHost(
    val modifier: Modifier,
    val visible: Boolean,
    val showTitle: Boolean,
    val enabled: Boolean,
    val expanded: Boolean,
    val textValue: TextFieldValue,
    val onPlaceholderClick: () -> Unit,
    val onValueChange: (TextFieldValue) -> Unit,
    val onClear: () -> Unit,
    val onClose: () -> Unit,
    val onDone: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // The arguments are positional, so reordering the fields or SearchBar's parameters would
        // silently swap same-typed values such as the Boolean flags or the callbacks.
        SearchBar(
            modifier,
            visible,
            showTitle,
            enabled,
            expanded,
            textValue,
            onPlaceholderClick,
            onValueChange,
            onClear,
            onClose,
            onDone
        )
    }
}
