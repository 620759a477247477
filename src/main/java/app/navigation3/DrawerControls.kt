/*
 * Building blocks for the app drawer: a premium button, two switches for settings rows, the icons
 * for those rows, and an activity that hands language choice to the system settings. The switches
 * keep no state of their own. Each one reads its checked value from the state passed in and
 * reports the new value through onToggle, so a toggle shows only after the caller's state changes.
 * The icons are stored as composable lambdas, so each row can draw its icon where it needs it.
 */
package app.navigation3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.common.MessengerUiState
import app.main.MainState
import app.theme.ThemeMode
import ui.appColors

/** The drawer's PRO / manage-premium button. */
@Composable
fun PremiumButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            icon()
            Spacer(modifier = Modifier.width(8.dp))
            // LocalContentColor inside a material3 Button is the button's content color, so the
            // text follows the button's enabled and disabled colors.
            Text(text = text, style = textStyle, color = LocalContentColor.current)
        }
    }
}

/** Animation on/off, from the stored setting. */
@Composable
fun AnimationSwitch(userState: MessengerUiState, onToggle: (Boolean) -> Unit) {
    // The switch shows the stored setting; onToggle receives the requested value and should write
    // it back for the switch to move.
    Switch(checked = userState.isAnimationEnabledInSettings, onCheckedChange = onToggle)
}

/** Dark mode on/off, from the theme mode of the main state. */
@Composable
fun DarkModeSwitch(state: MainState, onToggle: (Boolean) -> Unit) {
    // Every theme mode other than DARK shows the switch as off.
    Switch(checked = state.themeMode == ThemeMode.DARK, onCheckedChange = onToggle)
}

/** Icons of the drawer settings rows. */
object SettingsScreenIcons {
    /**
     * The premium icon has no tint, so it takes the surrounding content color (the button's inside
     * PremiumButton); the other icons read the app's colors at composition.
     */
    val premiumIcon: @Composable () -> Unit = { Icon(Icons.Filled.Star, contentDescription = null) }
    val animationIcon: @Composable () -> Unit = { Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = appColors().iconPrimary) }
    val darkModeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Settings, contentDescription = null, tint = appColors().iconPrimary) }
    val languageIcon: @Composable () -> Unit = { Icon(Icons.Filled.Place, contentDescription = null, tint = appColors().iconPrimary) }
    /**
     * Trailing arrow of the language row, tinted with the secondary icon color rather than the
     * primary one.
     */
    val languageTrailing: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = appColors().iconSecondary) }
    val rateUsIcon: @Composable () -> Unit = { Icon(Icons.Filled.ThumbUp, contentDescription = null, tint = appColors().iconPrimary) }
    val shareAppIcon: @Composable () -> Unit = { Icon(Icons.Filled.Share, contentDescription = null, tint = appColors().iconPrimary) }
    val privacyPolicyIcon: @Composable () -> Unit = { Icon(Icons.Filled.Lock, contentDescription = null, tint = appColors().iconPrimary) }
}

/**
 * Language choice: opens the system's per-app language settings (Android 13 and later), else the
 * app's details page, and closes itself.
 */
class LanguageSelectorActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A "package" URI naming this app points either settings screen at this app.
        val packageUri = Uri.fromParts("package", packageName, null)
        // ACTION_APP_LOCALE_SETTINGS exists only from API 33, so older versions fall back to the
        // app details page.
        val intent = if (Build.VERSION.SDK_INT >= 33) {
            Intent(Settings.ACTION_APP_LOCALE_SETTINGS, packageUri)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
        }
        // startActivity throws when no activity handles the intent; catching here keeps onCreate
        // from crashing.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            // No settings screen to open: nothing to choose from.
        }
        // finish runs whether or not settings opened, so this activity never stays open past
        // onCreate.
        finish()
    }
}
