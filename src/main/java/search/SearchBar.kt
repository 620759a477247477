/*
 * Wraps SearchBarContent in an animated show and hide with fade and vertical resize, both using
 * the app's fast duration. While the bar is expanded, it takes back presses for onClose, and
 * PromptRunner requests focus through a remembered FocusRequester. The visible flag drives the
 * animation, while showTitle is passed to the content as its own visible flag.
 */
package search

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import app.nointernet.compose.PromptRunner
import app.nointernet.compose.SearchBarContent
import kotlinx.coroutines.CoroutineScope
import ui.appDurations

/**
 * The prompt field: slides in while visible, takes focus when expanded, and closes on back while
 * expanded.
 */
@Composable
fun SearchBar(
    modifier: Modifier,
    visible: Boolean,
    showTitle: Boolean,
    enabled: Boolean,
    expanded: Boolean,
    textValue: TextFieldValue,
    onPlaceholderClick: () -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    onClear: () -> Unit,
    onClose: () -> Unit,
    onDone: (String) -> Unit,
) {
    // Remembering the requester keeps one instance across recompositions, because both the content
    // and PromptRunner must hold the same one.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val duration = appDurations().fast
    // Back is handled here only while expanded; otherwise it falls through to the other back
    // handlers.
    BackHandler(enabled = expanded, onBack = onClose)
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(tween(duration)) + expandVertically(tween(duration)),
        exit = fadeOut(tween(duration)) + shrinkVertically(tween(duration)),
    ) {
        // SearchBarContent returns a content block that is invoked with this AnimatedVisibility
        // scope, so it draws inside the animated area.
        SearchBarContent(
            visible = showTitle,
            enabled = enabled,
            focusRequester = focusRequester,
            textValue = textValue,
            focusManager = focusManager,
            expanded = expanded,
            onDone = onDone,
            onValueChange = onValueChange,
            onPlaceholderClick = onPlaceholderClick,
            onClear = onClear,
        ).invoke(this)
        // Focus is requested once the field is laid out, each time it expands.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(expanded, block = PromptRunner(expanded, focusRequester, null) as suspend CoroutineScope.() -> Unit)
    }
}
