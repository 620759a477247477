package app.imageresult

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

// The names KeyboardOptions.toString prints for its raw option values. The library's value classes
// keep their constructors private, so a raw value is matched against the library's own constants
// (an Int value class hashes to its value) and printed with the library's toString.

internal fun capitalizationName(value: Int): String =
   listOf(KeyboardCapitalization.Unspecified, KeyboardCapitalization.None, KeyboardCapitalization.Characters,
      KeyboardCapitalization.Words, KeyboardCapitalization.Sentences)
      .firstOrNull { it.hashCode() == value }?.toString() ?: "Invalid"

internal fun keyboardTypeName(value: Int): String =
   listOf(KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
      KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal)
      .firstOrNull { it.hashCode() == value }?.toString() ?: "Invalid"

internal fun imeActionName(value: Int): String =
   listOf(ImeAction.Unspecified, ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send,
      ImeAction.Previous, ImeAction.Next, ImeAction.Done)
      .firstOrNull { it.hashCode() == value }?.toString() ?: "Invalid"
