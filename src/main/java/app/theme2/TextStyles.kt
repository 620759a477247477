package app.theme2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * TextStyle and Color helpers for the Java theme classes (Compose value classes can't be built
 * from Java directly).
 */
object TextStyles {
    /** A style with the given colour (packed Color value), size in sp, weight, family and decoration. */
    @JvmStatic
    fun style(color: Long, sizeSp: Int, weight: FontWeight, family: FontFamily, decoration: TextDecoration?): TextStyle =
        TextStyle(
            color = Color(color.toULong()),
            fontSize = sizeSp.sp,
            fontWeight = weight,
            fontFamily = family,
            textDecoration = decoration,
        )

    /** Color equality on packed values. */
    @JvmStatic
    fun sameColor(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    /** Color.toString of a packed value. */
    @JvmStatic
    fun colorText(color: Long): String = Color(color.toULong()).toString()

    /** Packed text colour of the dark palette, the default theme. */
    @JvmStatic
    fun defaultTextColor(): Long = AppColors.Dark.textPrimary.value.toLong()
}
