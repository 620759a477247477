/*
 * Maps the current navigation route to top-bar and bottom-bar settings on the main view model.
 * Each known route sets the navigation icon, the action icon type and the bottom bar flag. All but
 * the text info and web view routes also set a title. Only the three top-level routes clear
 * retouch state, so moving between the crop, retouch and styles screens keeps it.
 */
package app.main

import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import app.navigation.destinations.WebViewDestination
import ui.navigation.TextInfoDestination

suspend fun HandleRouteChangeCoroutine(
    viewModel: MainViewModel,
    route: String?,
) {
    // Unlisted routes, including null, leave the screen icon, plan, title and bottom bar flag
    // unchanged.
    when (route) {
        "text_to_image_route" -> {
            // Top-level routes show the menu icon and PRO action, the bottom bar flag on and reset
            // retouch state.
            viewModel.setScreen(Screen.MENU)
            viewModel.setPlan(Plan.PRO)
            viewModel.setTitleRes(R.string.text_to_image)
            viewModel.setBottomBarVisibility(true)
            viewModel.resetRetouchState()
        }
        "image_to_image_route" -> {
            viewModel.setScreen(Screen.MENU)
            viewModel.setPlan(Plan.PRO)
            viewModel.setTitleRes(R.string.image_to_image)
            viewModel.setBottomBarVisibility(true)
            viewModel.resetRetouchState()
        }
        "history_route" -> {
            viewModel.setScreen(Screen.MENU)
            viewModel.setPlan(Plan.PRO)
            viewModel.setTitleRes(R.string.history)
            viewModel.setBottomBarVisibility(true)
            viewModel.resetRetouchState()
        }
        "image_to_image_styles_route" -> {
            // Secondary screens show a back icon and hide the bottom bar; styles keeps the PRO
            // action and reuses the image-to-image title.
            viewModel.setScreen(Screen.BACK)
            viewModel.setPlan(Plan.PRO)
            viewModel.setTitleRes(R.string.image_to_image)
            viewModel.setBottomBarVisibility(false)
        }
        "crop_route" -> {
            // Crop and retouch switch the action to ACCEPT, unlike the PRO action used elsewhere.
            viewModel.setScreen(Screen.BACK)
            viewModel.setPlan(Plan.ACCEPT)
            viewModel.setTitleRes(R.string.crop)
            viewModel.setBottomBarVisibility(false)
        }
        "retouch_route" -> {
            // Retouch state is not reset here, so values set before entering this screen stay in
            // place.
            viewModel.setScreen(Screen.BACK)
            viewModel.setPlan(Plan.ACCEPT)
            viewModel.setTitleRes(R.string.retouch)
            viewModel.setBottomBarVisibility(false)
        }
        // No title is set on this branch, so the title from the previous route stays in state.
        TextInfoDestination.route -> {
            viewModel.setScreen(Screen.BACK)
            viewModel.setPlan(Plan.NONE)
            viewModel.setBottomBarVisibility(false)
        }
        // Matched by its constant like the text info route, and it likewise leaves the previous
        // title unchanged.
        WebViewDestination.WEB_VIEW_ROUTE -> {
            viewModel.setScreen(Screen.BACK)
            viewModel.setPlan(Plan.NONE)
            viewModel.setBottomBarVisibility(false)
        }
    }
}
