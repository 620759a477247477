package components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A spinning progress circle in [color], at its default size. */
@Composable
fun ProgressIndicator(color: Color) = CircularProgressIndicator(color = color)

/** A spinning progress circle in [color], [size] across. */
@Composable
fun SizedProgressIndicator(size: Dp, color: Color) =
    CircularProgressIndicator(modifier = Modifier.size(size), color = color)
