/*
 * Draws the History screen from the view model's uiState and sends user input back as events.
 * Gestures, the back press, size changes and menu choices all go through onEvent. Actions in the
 * images dialog go through onDialogEvent. Navigation runs the other way: effects from eventsFlow
 * are collected in a LaunchedEffect and turned into the onBack or onPremium callbacks. Tapping a
 * batch selects its id on the images dialog interactor, and that interactor's own flow drives
 * ImagesDialog.
 */
package app.history2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.grid.draw.DeleteAllClick
import app.grid.draw.DismissHistoryMenuItem
import app.grid.draw.DownloadAllClick
import app.grid.draw.ProductOffer
import app.grid.draw.ShareAllClick
import app.grid.draw.ShareActionLambda
import android.view.View
import androidx.compose.ui.viewinterop.AndroidView
import ui.appColors
import app.grid.draw.ShowHistoryMenuItem
import app.grid.draw.UpdateHistoryScreenSize
import app.history.HistoryItemPresentationModel
import app.image.model.ImageInfoPresentationModel
import app.images.ImagesDialog
import app.images.premiumState
import app.grid.draw.HistoryItemGridLogger
import app.grid.draw.HistoryScreenColorsLogger
import kotlinx.coroutines.CoroutineScope
import coil.compose.AsyncImage
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel
import kotlinx.coroutines.flow.collectLatest
import app.grid.draw.GoBack as HistoryGoBack

/**
 * Puts the width in the high 32 bits and the height in the low 32 bits, the layout that
 * HistoryStates.copy unpacks. For 1080x2340 the result is (1080 shl 32) or 2340. The mask keeps a
 * height's sign bits out of the width half.
 */
private fun IntSize.packed(): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

/**
 * The History screen: every generated batch in a two-column grid (its images, its prompt), a menu per
 * batch (download, share, delete), the count of images still generating, and a spinner on the images
 * being upscaled. Ad slots (NativeAdItem) take a full row when an ad was loaded and nothing otherwise.
 * The view model's effects: GoBack calls [onBack], GoToPremScreen calls [onPremium].
 */
@Composable
fun HistoryScreen(viewModel: HistoryViewModel, onBack: () -> Unit, onPremium: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    // Keyed on the view model, so the same callback survives recomposition and is rebuilt only for
    // a new view model. The grid and menus send their events through this one.
    val onEvent = remember(viewModel) { ProductOffer(viewModel, 1) }
    // The images dialog's callback, built the same way but with 0.
    val onDialogEvent = remember(viewModel) { ProductOffer(viewModel, 0) }
    val dialogState by viewModel.imagesDialogFlow.collectAsState()
    // Wrapped so the collector below, which starts once per view model, always calls the newest
    // onBack and onPremium without restarting when the caller passes new lambdas.
    val back by rememberUpdatedState(onBack)
    val premium by rememberUpdatedState(onPremium)

    // Collection stops when the screen leaves composition or the view model changes. collectLatest
    // drops the handling of an effect that is still running when a newer one arrives.
    LaunchedEffect(viewModel) {
        viewModel.eventsFlow.collectLatest { effect ->
            when (effect) {
                is GoBack -> back()
                is GoToPremScreen -> premium()
            }
        }
    }
    // System back is not handled here directly. It becomes a HistoryGoBack event, and onBack runs
    // only when the view model answers with a GoBack effect.
    BackHandler { onEvent(HistoryGoBack.INSTANCE) }

    // This block runs once while the screen stays composed. The next block is keyed on the item
    // list, so it is cancelled and restarted with each new list.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = HistoryScreenColorsLogger(null) as suspend CoroutineScope.() -> Unit)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state.historyMixedItemList, block = HistoryItemGridLogger(state.historyMixedItemList, null) as suspend CoroutineScope.() -> Unit)

    // A tapped batch opens in the images dialog (view, share, unlock, delete one image).
    ImagesDialog(dialogState, viewModel.imagesDialogInteractor.premiumState()) { onDialogEvent(it) }

    // onSizeChanged comes before padding, so the reported size includes the 12dp side padding.
    // Each change is sent packed.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { onEvent(UpdateHistoryScreenSize(it.packed())) }
            .padding(horizontal = 12.dp),
    ) {
        if (state.countLoadingImages > 0) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 8.dp)) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                Text(
                    text = stringResource(R.string.history_generating, state.countLoadingImages),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }
        val entries = state.historyMixedItemList
        // The empty message depends on batches alone: a list that holds only ad slots still counts
        // as empty and shows no grid.
        if (entries.none { it is HistoryItem }) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = stringResource(R.string.history_empty), style = MaterialTheme.typography.bodyLarge)
            }
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.fillMaxSize(),
            ) {
                // An ad slot spans the full line (maxLineSpan, two cells here) while a batch takes
                // one cell, so batches sit two per row around the ads.
                itemsIndexed(
                    entries,
                    span = { _, entry -> GridItemSpan(if (entry is NativeAdItem) maxLineSpan else 1) },
                ) { _, entry ->
                    when (entry) {
                        is HistoryItem -> HistoryBatchCell(entry.item, onEvent) { viewModel.imagesDialogInteractor.setSelectedId(it) }
                        // An empty slot (no ad loaded) draws nothing.
                        is NativeAdItem -> if (entry.ad != null) {
                            // Read here because the AndroidView factory and update lambdas are not
                            // composable and cannot call appColors themselves.
                            val colors = appColors()
                            // factory creates the view once per slot. update runs on later
                            // recompositions with the current entry, so a reused view is bound
                            // again rather than recreated.
                            AndroidView(
                                factory = { context -> ShareActionLambda(context, entry, colors, 0).invoke(null) as View },
                                update = { view -> ShareActionLambda(view.context, entry, colors, 1).invoke(view) },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A tap on the card passes the batch id to onOpen, which selects the batch on the images dialog
 * interactor.
 */
@Composable
private fun HistoryBatchCell(item: HistoryItemPresentationModel, onEvent: (Any) -> Unit, onOpen: (Long) -> Unit) {
    val batch = item.imageBatch
    Box {
        Card(
            shape = RoundedCornerShape(12.dp),
            modifier = Modifier.fillMaxWidth().clickable { onOpen(batch.id) },
        ) {
            // take(4) and then chunked(2) give at most two rows: five images give [1,2] and [3,4],
            // and three give [1,2] and [3].
            Column(modifier = Modifier.padding(6.dp)) {
                // Up to four images in a 2x2 block.
                batch.imageInfoList.take(4).chunked(2).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.padding(bottom = 4.dp)) {
                        row.forEach { image -> HistoryImage(image, Modifier.weight(1f)) }
                        // A lone image in the last row gets an empty weighted partner, so it keeps
                        // half the width instead of stretching.
                        if (row.size == 1) Box(modifier = Modifier.weight(1f))
                    }
                }
                // The prompt takes the remaining width (weight 1), so the menu button keeps its
                // place. A long prompt ends in an ellipsis after two lines.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = batch.initPrompt,
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    // This only sends ShowHistoryMenuItem. Whether the menu is open is read back
                    // from item.menuVisible, so the open state lives in the view model.
                    IconButton(onClick = { onEvent(ShowHistoryMenuItem(item)) }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more_options))
                    }
                }
            }
        }
        // Placed in the Box beside the Card so the menu anchors to the card. Each choice sends
        // DismissHistoryMenuItem before its own action, so the menu is closed in state before the
        // action is handled.
        DropdownMenu(expanded = item.menuVisible, onDismissRequest = { onEvent(DismissHistoryMenuItem(item)) }) {
            DropdownMenuItem(text = { Text(stringResource(R.string.history_download)) }, onClick = {
                onEvent(DismissHistoryMenuItem(item))
                onEvent(DownloadAllClick(item))
            })
            DropdownMenuItem(text = { Text(stringResource(R.string.history_share)) }, onClick = {
                onEvent(DismissHistoryMenuItem(item))
                onEvent(ShareAllClick(item))
            })
            DropdownMenuItem(text = { Text(stringResource(R.string.history_delete)) }, onClick = {
                onEvent(DismissHistoryMenuItem(item))
                onEvent(DeleteAllClick(item))
            })
        }
    }
}

/**
 * Draws a square, rounded tile for one image. It loads currentUri, which the mappers set to the
 * upscaled file when there is one and to the original otherwise.
 */
@Composable
private fun HistoryImage(image: ImageInfoPresentationModel, modifier: Modifier) {
    Box(modifier = modifier.aspectRatio(1f).clip(RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
        if (image.isUpscaling) {
            // The image is not drawn while it is being upscaled.
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        } else {
            AsyncImage(
                model = image.currentUri,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
