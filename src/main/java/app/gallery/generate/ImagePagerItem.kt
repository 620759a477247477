/*
 * Draws one page of the image pager as a padded, rounded box that can scale with the page's
 * distance from the current pager position. Pages whose item is premium show either the live
 * upscaling preview with a progress message, or a status text when no upscaling is running. Other
 * pages show the image blurred and overlay a pro badge, an upsell message and, when the UI state
 * allows, an unlock button that dispatches through onAction. Content is read from items and
 * bitmaps at index page, so both lists must hold that index.
 */
package app.gallery.generate

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.lanvivan.artiflow.R
import components.AppButton
import components.ImagePlaceholder
import components.ProBadge
import components.RemoteImage
import components.StatusText
import components.progressText
import components.textStyleOf
import app.common.MessengerUiState
import model.GeneratedImage
import state.GenerationUiState
import state.unlockImageClick
import theme.AppTheme
import kotlin.math.abs

@Composable
fun PagerScope.ImagePagerItem(
    page: Int,
    enableScale: Boolean,
    pagerState: PagerState,
    items: List<GeneratedImage>,
    uiState: GenerationUiState,
    callbacks: MessengerUiState,
    itemSize: Dp,
    bitmaps: List<Bitmap?>,
    prompt: MutableState<String>,
    onAction: (Any) -> Unit,
    context: Context,
    item: GeneratedImage,
) {
    // Scale grows from 1 on the settled page to 1.25 one page away.
    var scale = 1f
    if (enableScale) {
        val pageOffset = pagerState.currentPage - page
        // Worked example: currentPage 2, page 3 and offset fraction 0.4 give pageOffset -1 and
        // abs(0.4 - 1) = 0.6, so scale is 1.25 - 0.4 * 0.25 = 1.15; coerceIn caps the distance at
        // one page.
        scale = 1.25f - (1f - abs(pagerState.currentPageOffsetFraction + pageOffset).coerceIn(0f, 1f)) * 0.25f
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .padding(AppTheme.spacing.large)
                .clip(RoundedCornerShape(AppTheme.corners.image))
                .scale(scale)
        ) {
            val pageItem = items[page]
            if (pageItem.premium) {
                // While upscaling, the intermediate bitmap from uiState is shown as it arrives,
                // with a placeholder driven by callbacks.loadingState until one exists.
                if (pageItem.isUpscaling) {
                    val b = uiState.intermediateImage?.bitmap
                    if (b != null) {
                        Image(
                            bitmap = b.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                        )
                    } else {
                        ImagePlaceholder(Modifier.fillMaxSize(), callbacks.loadingState)
                    }
                    val progress = uiState.intermediateImage?.progress

                    // A null progress or one in 0..33 picks the upscaling message, and 33 lands
                    // here because this range is checked first. Values 34 to 66 pick generating,
                    // and anything else picks finalizing, including negatives and values above 66.
                    // For example, 50 gives generating_image.
                    val messageRes = if (progress == null || progress in 0..33) {
                        R.string.upscaling_image
                    } else if (progress in 33..66) {
                        R.string.generating_image
                    } else {
                        R.string.finalizing_almost_done
                    }
                    // The message takes two format arguments: the prompt value passed through
                    // pj.k_2.d2 with "." and the styled progress text, where a null progress shows
                    // as 0.
                    val text = stringResource(
                        messageRes,
                        pj.k_2.d2(prompt.value, "."),
                        progressText(progress ?: 0, textStyleOf(AppTheme.fonts.title)),
                    )
                    // The text sits over the preview in the same Box, and its shadow has a blur
                    // radius of 10.
                    Text(
                        text = text,
                        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title.copy(
                            shadow = Shadow(color = AppTheme.colors.shadow, blurRadius = 10f)
                        ),
                    )
                } else {
                    // Premium items that are not upscaling show only their status text, using
                    // shared content from ImagePagerSingletons.
                    StatusText(
                        text = pageItem.statusText,
                        style = textStyleOf(AppTheme.fonts.body),
                        content = ImagePagerSingletons.statusContent,
                    )
                }
            } else {
                // Newer Android versions blur with a render effect; older ones show pre-blurred bitmaps.
                if (Build.VERSION.SDK_INT > 31) {
                    // The blur radius is itemSize, passed straight through as the Dp argument.
                    RemoteImage(pageItem.url, Modifier.blur(itemSize), null)
                } else {
                    // bitmaps must hold an entry at index page; a null entry falls back to a flat
                    // placeholder box that fills the card.
                    val it = bitmaps[page]
                    val imageBitmap = it?.asImageBitmap()
                    if (imageBitmap != null) {
                        Image(bitmap = imageBitmap, contentDescription = null)
                    } else {
                        Box(Modifier.fillMaxSize().background(AppTheme.colors.placeholder))
                    }
                }
            }

            // The overlay comes after the image in the same Box, so it is drawn on top of the
            // blurred content and matches its size.
            if (!pageItem.premium) {
                Column(
                    modifier = Modifier.matchParentSize().align(Alignment.Center),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ProBadge(size = AppTheme.sizes.large)
                    val text = stringResource(R.string.generate_more_images_at_once_with_pro)
                    Text(
                        text = text,
                        color = AppTheme.colors.secondaryText,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body,
                    )
                }

                // The unlock button appears only when uiState.canUnlock is true and is pinned to
                // the bottom center of the card.
                if (uiState.canUnlock) {
                    val text = stringResource(R.string.unlock_image)
                    // The click handler is built from the item parameter rather than items[page],
                    // so the unlock targets whichever item the caller passed for this page.
                    AppButton(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = AppTheme.spacing.large),
                        contentPadding = PaddingValues(
                            horizontal = AppTheme.spacing.large,
                            vertical = AppTheme.spacing.medium,
                        ),
                        onClick = unlockImageClick(onAction, context, item),
                        icon = ImagePagerSingletons.unlockIcon,
                        text = text,
                        textStyle = AppTheme.typography.button,
                    )
                    Spacer(Modifier.padding(AppTheme.spacing.small))
                }
            }
        }
    }
}
