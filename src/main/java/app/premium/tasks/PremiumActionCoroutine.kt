/*
 * Wraps the callback in a DeleteHistoryEvent with a null second argument and passes it, with the
 * view model, to b_2.e0.
 */
package app.premium.tasks

import app.callback.TextCallback
import io.files.b_2
import uj.h_2

suspend fun premiumActionCoroutine(viewModel: h_2<*>, deleteHistoryCallback: TextCallback) {
    b_2.e0(viewModel, DeleteHistoryEvent(deleteHistoryCallback, null))
}
