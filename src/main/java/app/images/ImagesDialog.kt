/*
 * Renders the images dialog from an ImageDialogState and sends each tap back as an
 * ImagesDialogAction. The card dialog has two modes chosen by the state: loading content while a
 * request runs and no batch is selected, and batch content once imagesDialogPresentationModel is
 * set. The storage permission prompt is a separate AlertDialog driven by its own flag, so it can
 * appear with or without the card. Premium status arrives as a parameter, read by premiumState
 * from the interactor's messenger, and it decides which images are locked.
 */
package app.images

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.image.model.ImageInfoPresentationModel
import app.texttoimage.findActivity
import coil.compose.AsyncImage
import com.lanvivan.artiflow.R

/**
 * The images dialog of [ImagesInteractor]: while a request runs it shows the progress and the
 * live preview ([ImageDialogState.intermediateImage]); once a batch is selected it shows its
 * images with save / share / upscale actions, and an unlock button on images that are locked for
 * non-premium users. Every user action goes to [onEvent] (ImagesInteractor.onEvent).
 */
@Composable
fun ImagesDialog(
    state: ImageDialogState,
    isPremium: Boolean = false,
    onEvent: (ImagesDialogAction) -> Unit,
) {
    val model = state.imagesDialogPresentationModel
    // The dialog shows while loading or while a batch is selected. With neither, nothing is
    // composed, which closes the dialog.
    if (state.isLoading || model != null) {
        // Outside taps and back presses are ignored while loading, so a running request keeps its
        // progress dialog. Otherwise they send HideImagesDialogEvent.
        Dialog(onDismissRequest = { if (!state.isLoading) onEvent(HideImagesDialogEvent.INSTANCE) }) {
            Card(modifier = Modifier.fillMaxWidth().testTag("images_dialog")) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // A null model means no batch is selected yet, so the progress view shows.
                    // When a model is set, the batch view wins even while loading.
                    if (model == null) {
                        LoadingContent(state)
                    } else {
                        BatchContent(state, model.imageBatch.imageInfoList, isPremium, onEvent)
                    }
                }
            }
        }
    }

    // Yes sends NavigateStoragePermissionEvent. No and any dismissal both send
    // HideImagesDialogEvent.
    if (state.visibleCustomDialogStoragePermission) {
        AlertDialog(
            onDismissRequest = { onEvent(HideImagesDialogEvent.INSTANCE) },
            confirmButton = {
                TextButton(onClick = { onEvent(NavigateStoragePermissionEvent.INSTANCE) }) {
                    Text(text = stringResource(R.string.yes))
                }
            },
            dismissButton = {
                TextButton(onClick = { onEvent(HideImagesDialogEvent.INSTANCE) }) {
                    Text(text = stringResource(R.string.no))
                }
            },
            text = { Text(text = stringResource(R.string.storage_permission_needed)) }
        )
    }
}

@Composable
private fun LoadingContent(state: ImageDialogState) {
    val preview = state.intermediateImage
    // With no preview yet, progress counts as 0 percent.
    val progress = preview?.progress ?: 0
    Text(
        text = stringResource(if (progress >= 100) R.string.finalizing_almost_done else R.string.generating_image),
        style = MaterialTheme.typography.titleMedium
    )
    // The shown number and the bar are both clamped to 0..100. A reported 130 shows 100%, and 45
    // fills the bar to 0.45.
    Text(text = stringResource(R.string.progress_percent, progress.coerceIn(0, 100)))
    LinearProgressIndicator(
        progress = { progress.coerceIn(0, 100) / 100f },
        modifier = Modifier.fillMaxWidth().testTag("generation_progress")
    )
    // The preview image appears only once the state carries a bitmap.
    preview?.bitmap?.let { bitmap ->
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = stringResource(R.string.image_preview),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(12.dp))
                .testTag("intermediate_image")
        )
    }
}

@Composable
private fun BatchContent(
    state: ImageDialogState,
    images: List<ImageInfoPresentationModel>,
    isPremium: Boolean,
    onEvent: (ImagesDialogAction) -> Unit,
) {
    // The activity is passed along with each unlock action (ImageActivityAction).
    val activity = LocalContext.current.findActivity()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Two images per row. Each cell works out whether it is locked and whether it is upscaling
        // from the state.
        items(images) { info ->
            // The stored flag locks an image only for a user who is not premium.
            val locked = info.isPrem && !isPremium
            // An image being upscaled (a job of the coordinator for this batch and index) shows the upscale's progress.
            // (The interactor's isUpscaling flag is not read: a finished upscale leaves it set until the batch reloads.)
            val upscaling = state.upscaledListFetch.any {
                // Matches on both the shown batch id and the image index, so an upscale of the
                // same index in another batch does not mark this image.
                it.idImageBatchStorage == state.currentShowingImagesId && it.indexUpscaledImage == info.index
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(contentAlignment = Alignment.Center) {
                    // A locked image is blurred, but not while it is upscaling, when the preview
                    // covers it.
                    AsyncImage(
                        model = info.currentUri,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(8.dp))
                            .then(if (locked && !upscaling) Modifier.blur(16.dp) else Modifier)
                            .testTag("image_${info.index}")
                    )
                    // The preview used here is the dialog-wide one, drawn over whichever image is
                    // upscaling. The label shows even before a bitmap arrives.
                    if (upscaling) {
                        // The live preview of the upscale (UpscaleResultHandler) over the image.
                        state.intermediateImage?.bitmap?.let { bitmap ->
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = stringResource(R.string.image_preview),
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(8.dp))
                            )
                        }
                        Text(text = stringResource(R.string.upscaling_image))
                    } else if (locked) {
                        // Unlock is shown on every locked image but stays disabled until the state
                        // reports that ad unlocks are available.
                        TextButton(
                            enabled = state.isAvailableAdUnlockImages,
                            onClick = { onEvent(ImageActivityAction(activity, info)) }
                        ) { Text(text = stringResource(R.string.unlock_image)) }
                    }
                }
                // Locked and upscaling images get no actions. The actions return once the image is
                // unlocked or its upscale job leaves upscaledListFetch.
                if (!locked && !upscaling) {
                    // The buttons wrap to a second line where the cell is too narrow for them.
                    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
                    androidx.compose.foundation.layout.FlowRow(horizontalArrangement = Arrangement.Center) {
                        TextButton(onClick = { onEvent(SaveImageAction(info)) }) { Text(text = stringResource(R.string.save)) }
                        TextButton(onClick = { onEvent(ShareImageAction(info)) }) { Text(text = stringResource(R.string.download)) }
                        // Upscale is offered only while the image has no upscaled file.
                        if (info.upscaledUri == null) {
                            TextButton(onClick = { onEvent(ViewImageAction(info)) }) { Text(text = stringResource(R.string.upscale)) }
                        }
                    }
                    // DownloadImageAction removes this one image from its batch (ImagesInteractor).
                    TextButton(onClick = { onEvent(DownloadImageAction(info)) }) { Text(text = stringResource(R.string.delete_image)) }
                }
            }
        }
    }
    // The premium prompt shows only to a user who is not premium and whose batch holds at least
    // one premium image.
    if (!isPremium && images.any { it.isPrem }) {
        Text(
            text = stringResource(R.string.generate_more_images_at_once_with_pro),
            modifier = Modifier.clickable { onEvent(GoToPremiumEvent.INSTANCE) }.testTag("go_to_premium")
        )
    }
    // Cancel closes the dialog the same way as dismissing it.
    TextButton(onClick = { onEvent(HideImagesDialogEvent.INSTANCE) }) {
        Text(text = stringResource(android.R.string.cancel))
    }
}

/** Whether the user is premium, as the images dialog's messenger sees it. */
@Composable
fun ImagesInteractor.premiumState(): Boolean = messenger.uiState.collectAsState().value.isPremium
