/*
 * Fills the screen with a 6 by 3 grid of cells, each running its own cycle: a rotated letter pair
 * or vector figure grows at a random spot, holds, then shrinks and fades, after which fresh
 * rotation, timing, position and content are picked. Remembered states drive each cycle:
 * visibility starts the grow or the reset, clicked starts the shrink, and flip asks the composed
 * content for new letters or a new drawable. A tap ends the hold early through the same clicked
 * state. A theme color change hides and re-shows figures that have already started.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.modifiers.noRippleClickable
import app.theme.AppTheme
import com.lanvivan.artiflow.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * Pool of shapes for FIGURE_SCALE; each reset picks one of these 14 entries uniformly at random,
 * so repeats are possible.
 */
val figureDrawables = listOf(
    R.drawable.ic_bg_figure_parallelogram,
    R.drawable.ic_bg_figure_parallelogram_border,
    R.drawable.ic_bg_figure_rectangle,
    R.drawable.ic_bg_figure_rectangle_border,
    R.drawable.ic_bg_figure_rhombus,
    R.drawable.ic_bg_figure_rhombus_border,
    R.drawable.ic_bg_figure_triangle,
    R.drawable.ic_bg_figure_triangle_border,
    R.drawable.ic_bg_figure_cube,
    R.drawable.ic_bg_figure_cylinder,
    R.drawable.ic_bg_figure_moon,
    R.drawable.ic_bg_figure_plus,
    R.drawable.ic_bg_figure_prisma,
    R.drawable.ic_bg_figure_star
)

@Composable
fun AnimatedFigureBackground(typeAnimBackground: AnimBackgroundType) {
    Column(Modifier.fillMaxSize()) {
        for (j in 0 until 6) {
            Row(Modifier.fillMaxWidth().weight(1f)) {
                for (i in 0 until 3) {
                    Box(Modifier.weight(1f).fillMaxHeight()) {
                        // The product of the 1-based row and column indices is passed, so values
                        // run from 1 to 18 and some cells share one, e.g. row 2 column 1 and row 1
                        // column 2 both get 2.
                        AnimatedFigure(typeAnimBackground, (j + 1) * (i + 1))
                    }
                }
            }
        }
    }
}

@Composable
fun AnimatedFigure(typeAnimBackground: AnimBackgroundType, startDelay: Int) {
    val density = LocalDensity.current
    val gradient = AppTheme.colors.figureGradient
    var boxSize by remember { mutableStateOf(IntSize.Zero) }
    // Becomes true once the first appearance is scheduled, so the color effect leaves figures
    // alone that have not started.
    val flag = remember { mutableStateOf(false) }
    val visibility = remember { mutableStateOf(false) }
    // Requests a new letter pair or drawable for the figure
    val flip = remember { mutableStateOf(false) }
    val clicked = remember { mutableStateOf(false) }
    // Random wait of 0 to 4999 ms that sets the first appearance, the grow and rotation tween
    // length and the hold time; it is rolled again on every reset.
    val delayTime = remember { mutableLongStateOf(Random.nextInt(5000).toLong()) }
    val figureOffset = remember { mutableStateOf(Offset.Zero) }
    val targetRotation = remember { mutableFloatStateOf(Random.nextInt(360).toFloat()) }
    // Starts equal to the target, so the first appearance turns by zero degrees.
    val currentRotation = remember { mutableFloatStateOf(targetRotation.floatValue) }
    // Scale starts at 0, so nothing shows until the first grow.
    val scaleAnim = remember { Animatable(0f) }
    val alphaAnim = remember { Animatable(1f) }
    val rotationAnim = remember { Animatable(currentRotation.floatValue) }
    // startX and startY keep the last shown position for the offset fallback in the reset branch.
    val startX = remember { mutableFloatStateOf(0f) }
    val startY = remember { mutableFloatStateOf(0f) }
    val rotationDelta = remember { mutableFloatStateOf(0f) }
    val figureDuration = AppTheme.animation.figureDuration

    // Keyed on the theme colors object, so a theme change restarts this block; hiding a showing
    // figure runs the reset branch, and it is shown again after figureDuration.
    LaunchedEffect(AppTheme.colors) {
        if (flag.value) {
            visibility.value = false
            delay(figureDuration)
            visibility.value = true
        }
    }

    // After the first random wait this places the figure, then every figureDuration plus the
    // current delayTime shows it again if it has been hidden; while it is visible the check does
    // nothing.
    LaunchedEffect(Unit) {
        delay(delayTime.longValue)
        figureOffset.value = boxSize.randomOffset(density)
        flag.value = true
        while (true) {
            if (!visibility.value) {
                visibility.value = true
            }
            delay(figureDuration + delayTime.longValue)
        }
    }

    // Shrink path shared by taps and the end of the hold: alpha fades in a child coroutine while
    // scale shrinks here, and only after the scale finishes are clicked reset and visibility
    // cleared, which starts the reset branch below.
    LaunchedEffect(clicked.value) {
        if (clicked.value) {
            launch { alphaAnim.animateTo(0f) }
            scaleAnim.animateTo(0f)
            clicked.value = false
            visibility.value = false
        }
    }

    // Keyed on visibility, so a change cancels whichever branch is running, including the child
    // rotation coroutine.
    LaunchedEffect(visibility.value) {
        if (visibility.value) {
            startX.floatValue = figureOffset.value.x
            startY.floatValue = figureOffset.value.y
            // Rotation ends at the target by the signed difference, e.g. current 300 and target 20
            // give -280, so the figure turns back 280 degrees rather than forward 80.
            rotationDelta.floatValue = targetRotation.floatValue - currentRotation.floatValue
            alphaAnim.snapTo(1f)
            launch {
                rotationAnim.animateTo(
                    currentRotation.floatValue + rotationDelta.floatValue,
                    tween(delayTime.longValue.toInt())
                )
            }
            // Grow and rotation run together over delayTime ms; after a further delayTime of hold,
            // setting clicked starts the same shrink as a tap.
            scaleAnim.animateTo(1f, tween(delayTime.longValue.toInt()))
            delay(delayTime.longValue)
            clicked.value = true
        } else {
            // Saving the angle reached keeps the next turn continuous from where this one stopped.
            currentRotation.floatValue = rotationAnim.value
            targetRotation.floatValue = Random.nextInt(360).toFloat()
            delayTime.longValue = Random.nextInt(5000).toLong()
            // Consumed in the next composition of the content branch, which swaps the text or
            // drawable while the figure is scaled to zero.
            flip.value = true
            val next = boxSize.randomOffset(density)
            // Keep the last position while the box has no size yet
            figureOffset.value = if (next == Offset.Zero) Offset(startX.floatValue, startY.floatValue) else next
        }
    }

    Box(
        Modifier
            .fillMaxSize()
            .onSizeChanged { boxSize = it }
    ) {
        // The offset moves the figure's top-left corner, then rotation and scale act about its
        // center.
        Box(
            Modifier
                .offset { IntOffset(figureOffset.value.x.roundToInt(), figureOffset.value.y.roundToInt()) }
                .rotate(rotationAnim.value)
                .graphicsLayer(
                    scaleX = scaleAnim.value,
                    scaleY = scaleAnim.value,
                    alpha = AppTheme.alphas.gradientLayer,
                    transformOrigin = TransformOrigin.Center
                )
                .alpha(alphaAnim.value)
                .drawWithContent {
                    drawContent()
                    // SrcAtop paints the gradient only over pixels the content already drew,
                    // tinting the glyph or icon rather than filling the box.
                    drawRect(brush = gradient, blendMode = BlendMode.SrcAtop)
                }
                .noRippleClickable({ clicked.value = true }, true)
        ) {
            when (typeAnimBackground) {
                AnimBackgroundType.LETTER_FLIP -> {
                    val letters = remember { mutableStateOf(randomLetters()) }
                    if (flip.value) {
                        letters.value = randomLetters()
                        flip.value = false
                    }
                    Text(letters.value, style = AppTheme.typography.figureLetters)
                }

                AnimBackgroundType.FIGURE_SCALE -> {
                    val drawableId = remember { mutableIntStateOf(figureDrawables.random()) }
                    if (flip.value) {
                        drawableId.intValue = figureDrawables.random()
                        flip.value = false
                    }
                    Icon(
                        painterResource(drawableId.intValue),
                        null,
                        Modifier.size(AppTheme.dimens.figureSize)
                    )
                }

                else -> {
                }

            }
        }
    }

}

/**
 * Picks a random point inset 24 dp from the cell's edges, e.g. at density 2 the inset is 48 px, so
 * a 300 px wide cell gives x from 48 to 252 inclusive. An axis narrower than twice the inset has
 * an empty range and yields 0, so a zero-sized cell returns Offset.Zero.
 */
fun IntSize.randomOffset(density: Density): Offset {
    val padding = with(density) {
        24.dp.toPx()
    }.toInt()

    val valueOffsetX = (padding..width - padding).randomOrNull()
    val valueOffsetY = (padding..height - padding).randomOrNull()
    val x = valueOffsetX?.toFloat() ?: 0f
    val y = valueOffsetY?.toFloat() ?: 0f
    return Offset(x, y)
}

/**
 * Builds two random Latin letters, each made upper case with a one-in-two chance, such as "qT".
 */
fun randomLetters(): String {
    val chars = 'a'..'z'
    var letters1 = ""
    for (i in 0 until 2) {
        letters1 += if (Random.nextBoolean()) {
            chars.random().uppercaseChar()
        } else {
            chars.random()
        }
    }
    return letters1
}
