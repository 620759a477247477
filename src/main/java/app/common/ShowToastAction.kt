/*
 * Shows a plain string as a short toast, using the toastMessage context.
 */
package app.common

import android.widget.Toast

class ShowToastAction(
    private val viewModel: AppViewModel,
    private val message: String
) {
    fun run() {
        Toast.makeText(viewModel.toastMessage.context, message, Toast.LENGTH_SHORT).show()
    }
}
