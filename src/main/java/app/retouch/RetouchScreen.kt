package app.retouch

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.events.EnabledEvent
import app.navigation.events.GoBack
import app.navigation.events.GoToCropScreen
import app.navigation.events.ItemsEvent
import app.navigation.events.RetouchBoxLoader
import app.navigation.events.RetouchEventDispatcher
import app.navigation.events.RetouchImages
import app.navigation.events.ScaleEvent
import app.navigation.events.UndoRedoMover
import bitmap.DrawingCanvas
import bitmap.DrawingController
import bitmap.collectPaths
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Brush colour of the mask strokes: a see-through pink over the image. */
private val BrushColor = Color(0x80FF4081)

/** The brush size slider runs over this range (pixels of stroke width). */
private val BrushRange = 5f..80f

@Composable
fun rememberDrawingController(): DrawingController =
    remember { DrawingController(25f, BrushColor.value.toLong()) }

/**
 * The retouch screen: the image (the crop result, or the picked image before any crop) under a drawing
 * canvas; strokes mark what to change. Undo/redo, a brush-size slider with a preview of the brush.
 * The view model's effects go to [onEffect] (back, crop, styles, save); on save the controller renders the
 * two bitmaps into its path channel, which are handed back to the view model here (RetouchImages) together
 * with the strokes (ItemsEvent), so they are back when the screen is opened again.
 */
@Composable
fun RetouchScreen(
    viewModel: RetouchViewModel,
    controller: DrawingController,
    onEffect: suspend (RetouchEvent) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val phoneBitmap by viewModel.phoneBitmapSaver.bitmapState.collectAsState()
    val dispatcher = remember(viewModel) { RetouchEventDispatcher(viewModel) }
    val effect by rememberUpdatedState(onEffect)

    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collectLatest { if (it is RetouchEvent) effect(it) }
    }
    LaunchedEffect(controller) {
        collectPaths(controller, { brush: Any?, background: Any?, paths: Any? ->
            dispatcher(ItemsEvent((paths as List<*>).toList()))
            dispatcher(RetouchImages(brush as Bitmap, background as Bitmap))
        })
    }
    // The strokes kept from an earlier visit go back onto the undo stack once.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(controller, state.listPathWrapper == null) {
        (RetouchBoxLoader(controller, state, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    LaunchedEffect(state.sliderPosition) {
        controller.strokeWidth.floatValue = state.sliderPosition
    }

    BackHandler { dispatcher(GoBack.INSTANCE) }

    val image = state.imageBitmap ?: phoneBitmap?.asImageBitmap()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            if (image == null) {
                Text(text = stringResource(R.string.retouch_no_image), style = MaterialTheme.typography.bodyLarge)
            } else {
                DrawingCanvas(
                    modifier = Modifier.aspectRatio(image.width / image.height.toFloat()),
                    controller = controller,
                    image = image,
                    elevation = 4f,
                ) {
                    if (state.visibleStrokeWidth) {
                        // Brush preview while the slider is held.
                        Canvas(modifier = Modifier.align(Alignment.Center).size(80.dp)) {
                            drawCircle(BrushColor, radius = state.sliderPosition / 2f)
                        }
                    }
                }
            }
        }
        Text(
            text = stringResource(R.string.retouch_hint),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 12.dp),
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Opens the crop screen on the picked image; its accept brings the cut-out back here.
            TextButton(onClick = { dispatcher(GoToCropScreen.INSTANCE) }) {
                Text(stringResource(R.string.crop))
            }
            TextButton(onClick = UndoRedoMover(controller, 0), enabled = controller.canUndo.value) {
                Text(stringResource(R.string.retouch_undo))
            }
            Text(text = stringResource(R.string.retouch_brush_size), style = MaterialTheme.typography.labelLarge)
            TextButton(onClick = UndoRedoMover(controller, 1), enabled = controller.canRedo.value) {
                Text(stringResource(R.string.retouch_redo))
            }
        }
        Slider(
            value = state.sliderPosition.coerceIn(BrushRange),
            valueRange = BrushRange,
            onValueChange = {
                dispatcher(EnabledEvent(true))
                dispatcher(ScaleEvent(it))
            },
            onValueChangeFinished = { dispatcher(EnabledEvent(false)) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
