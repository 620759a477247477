/*
 * Builds the settings column: a premium button, then three card groups of SettingsItem rows. The
 * first group holds the animation and dark mode switches, the second language, rate and share, and
 * the third the privacy policy alone. Each row passes its click or toggle to a callback from the
 * caller, except language, which starts LanguageSelectorActivity itself. Rows within a group join
 * into one card through their corners: the first rounds its top, the last its bottom, and the
 * middle one stays rectangular. Only each group's first row takes the section top padding.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.lanvivan.artiflow.R
import androidx.compose.material.ScaffoldState
import app.common.MessengerUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.ColumnScope
import ui.appCorners
import ui.appSpacing
import ui.appTypography
import app.main.MainState
import app.util.SettingsItem

class SettingsScreenContent(
    val bottomPadding: Dp,
    val userState: MessengerUiState,
    val onUpgradeClick: () -> Unit,
    val themeMode: Int,
    val onRateClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onAnimationToggle: (Boolean) -> Unit,
    val themeState: MainState,
    val onDarkModeToggle: (Boolean) -> Unit,
    val darkModeIndex: Int,
    val context: Context,
    val coroutineScope: CoroutineScope,
    val onPrivacyClick: () -> Unit,
    val privacyLauncher: ScaffoldState,
) {

    @Composable
    operator fun invoke(scaffoldScope: ColumnScope) {
        // The column fills all the space it is given. The only inset it adds is the caller's
        // bottomPadding.
        Column(modifier = Modifier.fillMaxSize().padding(bottom = bottomPadding)) {
            // Horizontal padding comes after fillMaxWidth, so the button spans the width minus the
            // side spacing. The label follows userState.isPremium: manage_premium for premium
            // users, update_to_pro otherwise. Either way the click goes to onUpgradeClick.
            PremiumButton(
                modifier = Modifier
                    .padding(top = appSpacing().cardTop)
                    .fillMaxWidth()
                    .padding(horizontal = appSpacing().horizontal),
                text = stringResource(if (userState.isPremium) R.string.manage_premium else R.string.update_to_pro),
                textStyle = appTypography().button,
                onClick = { onUpgradeClick() },
                icon = SettingsScreenIcons.premiumIcon
            )

            // The switch reads userState and reports changes through onAnimationToggle. As the
            // first row of its card, it rounds only its top corners.
            SettingsItem(
                title = stringResource(R.string.animation),
                trailingContent = { AnimationSwitch(userState, onAnimationToggle) },
                icon = SettingsScreenIcons.animationIcon,
                shape = RoundedCornerShape(
                    topStart = appCorners().radius,
                    topEnd = appCorners().radius
                ),
                topPadding = appSpacing().section
            )

            // This switch reads themeState, not userState. Its rounded bottom closes the first
            // card.
            SettingsItem(
                title = stringResource(R.string.dark_mode),
                trailingContent = { DarkModeSwitch(themeState, onDarkModeToggle) },
                icon = SettingsScreenIcons.darkModeIcon,
                shape = RoundedCornerShape(
                    bottomEnd = appCorners().radius,
                    bottomStart = appCorners().radius
                )
            )

            // languageTrailing is passed as the trailing content itself, not wrapped in a lambda.
            // The click builds an explicit Intent from context, with no callback from the caller.
            SettingsItem(
                title = stringResource(R.string.language),
                trailingContent = SettingsScreenIcons.languageTrailing,
                icon = SettingsScreenIcons.languageIcon,
                shape = RoundedCornerShape(
                    topStart = appCorners().radius,
                    topEnd = appCorners().radius
                ),
                topPadding = appSpacing().section,
                onClick = { context.startActivity(Intent(context, LanguageSelectorActivity::class.java)) }
            )

            // RectangleShape keeps this middle row flush with the rows above and below it.
            SettingsItem(
                title = stringResource(R.string.rate_us),
                icon = SettingsScreenIcons.rateUsIcon,
                shape = RectangleShape,
                onClick = onRateClick
            )

            SettingsItem(
                title = stringResource(R.string.share_app),
                icon = SettingsScreenIcons.shareAppIcon,
                shape = RoundedCornerShape(
                    bottomEnd = appCorners().radius,
                    bottomStart = appCorners().radius
                ),
                onClick = onShareClick
            )

            // Rounded on every corner because it is alone in its group. The drawer close is
            // launched and not awaited, so onPrivacyClick runs at once while the drawer is still
            // closing.
            SettingsItem(
                title = stringResource(R.string.privacy_policy),
                icon = SettingsScreenIcons.privacyPolicyIcon,
                shape = RoundedCornerShape(appCorners().radius),
                topPadding = appSpacing().section,
                onClick = {
                    coroutineScope.launch { privacyLauncher.drawerState.close() }
                    onPrivacyClick()
                }
            )
        }
    }
}
