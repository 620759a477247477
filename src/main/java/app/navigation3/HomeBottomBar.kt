package app.navigation3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.lanvivan.artiflow.R

/** The three home screens the bottom bar switches between (the first commit's bottom-bar items). */
private val homeRoutes = listOf(
    Triple(TEXT_TO_IMAGE_ROUTE, R.string.text_to_image, Icons.Filled.Create),
    Triple("image_to_image_route", R.string.image_to_image, Icons.Filled.AccountBox),
    Triple("history_route", R.string.history, Icons.Filled.DateRange),
)

/**
 * Bottom navigation between text to image, image to image and history, shown on those three
 * routes only. An item is selected on an exact route match; picking one goes back to text to
 * image first (one home screen on the stack at a time) and opens the item's route once.
 */
@Composable
fun HomeBottomBar(currentRoute: String?, navController: NavHostController) {
    if (homeRoutes.none { it.first == currentRoute }) return
    NavigationBar {
        homeRoutes.forEach { (route, label, icon: ImageVector) ->
            NavigationBarItem(
                selected = currentRoute == route,
                onClick = {
                    when {
                        currentRoute == route -> Unit
                        // Text to image stays on the stack under the others: go back to it.
                        route == TEXT_TO_IMAGE_ROUTE && navController.popBackStack(route, false) -> Unit
                        else -> navController.navigate(route) {
                            popUpTo(TEXT_TO_IMAGE_ROUTE)
                            launchSingleTop = true
                        }
                    }
                },
                icon = { Icon(icon, contentDescription = null) },
                label = { Text(text = stringResource(label)) },
            )
        }
    }
}
