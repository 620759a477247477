@file:JvmName("PackedUnits")

package app.grid.draw

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** IntSize and IntOffset as the Java events hold them (packed in a long: x/width high, y/height low). */
fun intSizeEquals(a: Long, b: Long): Boolean = a == b

fun intSizeToString(packed: Long): String = IntSize((packed shr 32).toInt(), packed.toInt()).toString()

fun intOffsetToString(packed: Long): String = IntOffset((packed shr 32).toInt(), packed.toInt()).toString()

/** The IntSize / IntOffset of a packed long. */
fun unpackIntSize(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())

fun unpackIntOffset(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
