/*
 * Holds composable lambdas as object-level values, so each is created once and callers reuse the
 * same instance. Most take a Color and draw one icon tinted with it. The rest render a placeholder
 * prompt, a snackbar, a snackbar host, or an image from a URI, or register nothing.
 */
package app.nointernet.compose

import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import com.lanvivan.artiflow.R
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import ui.appAlphas
import ui.appColors
import ui.appTypography

// Shared composable lambda instances.
internal object NoInternetComposables {

    /**
     * The medium alpha is applied both by the modifier and by the text color, so the two multiply:
     * if medium were 0.6, the text would show at 0.36 opacity.
     */
    val variant0: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            modifier = Modifier.alpha(appAlphas().medium),
            text = stringResource(R.string.type_what_you_want_to_create),
            style = appTypography().body,
            color = appColors().textPrimary.copy(alpha = appAlphas().medium)
        )
    }

    val variant1: @Composable (Color) -> Unit = { color ->
        LanguageIcon(tint = color)
    }

    val variant2: @Composable (Color) -> Unit = { color ->
        StarIcon(tint = color)
    }

    val variant3: @Composable (Color) -> Unit = { color ->
        ShareIcon(tint = color)
    }

    val variant4: @Composable (Color) -> Unit = { color ->
        PrivacyPolicyIcon(tint = color)
    }

    val variant5: @Composable (Color) -> Unit = { color ->
        ImageIcon(tint = color)
    }

    val variant6: @Composable (Color) -> Unit = { color ->
        HistoryIcon(tint = color)
    }

    val variant7: @Composable (SnackbarData) -> Unit = { snackbarData ->
        AppSnackbar(snackbarData)
    }

    /**
     * Wraps the host so every snackbar it shows is drawn by AppSnackbar, the same way variant7
     * draws one.
     */
    val variant8: @Composable (SnackbarHostState) -> Unit = { snackbarHostState ->
        AppSnackbarHost(
            snackbarHostState,
            snackbar = { snackbarData -> AppSnackbar(snackbarData) }
        )
    }

    val variant9: @Composable (Color) -> Unit = { color ->
        AnimationIcon(tint = color)
    }

    val variant10: @Composable (Color) -> Unit = { color ->
        MoonIcon(tint = color)
    }

    /**
     * Passes null as UriImage's second argument.
     */
    val variant11: @Composable (Uri) -> Unit = { uri ->
        UriImage(uri, null)
    }

    /**
     * The builder body is empty, so no extra dependencies are added.
     */
    val variant12: @Composable DependenciesContainerBuilder<*>.() -> Unit = {}
}
