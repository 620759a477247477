/*
 * Resolves a string resource through the view model's resources, then shows it as a short toast.
 */
package app.common

import android.widget.Toast

class ShowToastResourceAction(
    private val viewModel: AppViewModel,
    private val messageRes: Int
) {
    fun run() {
        val message = viewModel.resources.getString(messageRes)
        Toast.makeText(viewModel.toastMessage.context, message, Toast.LENGTH_SHORT).show()
    }
}
