package app.image.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanvivan.artiflow.R

/**
 * The image styles the user can pick in the styles grid, each with its preview image and title.
 * Names match the domain style (app.image.domain.ImageStyle) and the stored StyleItem, which are
 * converted by name.
 */
enum class ImageStyleModel(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
) {
    ANIME(R.drawable.style_anime, R.string.style_anime),
    CARTOON(R.drawable.style_cartoon, R.string.style_cartoon),
    REALISTIC(R.drawable.style_realistic, R.string.style_realistic),
    FANTASY(R.drawable.style_fantasy, R.string.style_fantasy),
    CYBERPUNK(R.drawable.style_cyberpunk, R.string.style_cyberpunk),
    WATERCOLOR(R.drawable.style_watercolor, R.string.style_watercolor),
    OIL_PAINTING(R.drawable.style_oil_painting, R.string.style_oil_painting),
    PIXEL_ART(R.drawable.style_pixel_art, R.string.style_pixel_art),
    SKETCH(R.drawable.style_sketch, R.string.style_sketch),
    COMIC(R.drawable.style_comic, R.string.style_comic),
}
