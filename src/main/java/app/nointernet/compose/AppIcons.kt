/*
 * Wraps Material filled icons as composables that take only a tint. Each one passes a null content
 * description, so accessibility services skip it and nearby text must carry the meaning.
 */
package app.nointernet.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The app's icons in the caller's tint; the same pictures as the drawer rows
// (SettingsScreenIcons) and the bottom bar (HomeBottomBar).

@Composable
fun LanguageIcon(tint: Color) = Icon(Icons.Filled.Place, contentDescription = null, tint = tint)

@Composable
fun StarIcon(tint: Color) = Icon(Icons.Filled.Star, contentDescription = null, tint = tint)

@Composable
fun ShareIcon(tint: Color) = Icon(Icons.Filled.Share, contentDescription = null, tint = tint)

@Composable
fun PrivacyPolicyIcon(tint: Color) = Icon(Icons.Filled.Lock, contentDescription = null, tint = tint)

/**
 * ImageIcon draws the AccountBox picture, not a photo or gallery icon.
 */
@Composable
fun ImageIcon(tint: Color) = Icon(Icons.Filled.AccountBox, contentDescription = null, tint = tint)

@Composable
fun HistoryIcon(tint: Color) = Icon(Icons.Filled.DateRange, contentDescription = null, tint = tint)

/**
 * AnimationIcon uses the PlayArrow picture.
 */
@Composable
fun AnimationIcon(tint: Color) = Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = tint)

/**
 * MoonIcon draws the Settings gear, so callers that expect a moon get the gear under this name.
 */
@Composable
fun MoonIcon(tint: Color) = Icon(Icons.Filled.Settings, contentDescription = null, tint = tint)
