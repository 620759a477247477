package io.files

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

/** The premium graph's start destination: draws nothing. */
@Composable
fun EmptyContent() {
    Box {}
}
