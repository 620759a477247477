/*
 * Text span that sets an alpha and a shader on the text paint each time the text is drawn. The
 * shader is read from derived state built around this span.
 */
package app.text.style

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.ParcelableSnapshotMutableState
import db.BitmapUtils
import geometry.Color
import graphics.ShaderBrush
import kotlin.jvm.internal.q
import math.MathUtils
import platform.ShaderProvider
import snapshot.State

class BrushAlphaSpan(
    val brush: ShaderBrush,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    val color: ParcelableSnapshotMutableState<Color> = BitmapUtils.mutableStateOf(Color.Black)
    // Shader derived from this span's state.
    val shader: State<Shader?> = BitmapUtils.derivedStateOf(ShaderProvider(this, 3))

    override fun updateDrawState(paint: TextPaint) {
        // A NaN alpha leaves the paint's own alpha as it is; otherwise the value from q.g0 is
        // multiplied by 255 and rounded.
        if (!alpha.isNaN()) {
            paint.alpha = MathUtils.roundToInt(q.g0(alpha, 0.0f, 1.0f) * 255)
        }
        paint.shader = shader.value
    }
}
