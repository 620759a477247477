package toast

import android.content.Context
import android.widget.Toast

/** Shows short toasts with the application context. */
class ToastMessage(val context: Context) {
    fun show(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
