/*
 * Main-screen event carrying a snackbar type, resources for its text, and a callback.
 */
package app.main

import android.content.res.Resources
import app.snackbar.SnackbarType

data class ShowSnackbar(
    val snackbarType: SnackbarType,
    val resources: Resources,
    val result: () -> Unit,
) : MainScreenEvent()
