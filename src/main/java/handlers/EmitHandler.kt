package handlers

import app.callback.TextCallback

/** Handles one value a screen collects (SaveImageCoroutine's CropSettleCollector); [callback] is the screen's route callback. */
interface EmitHandler {
    suspend fun handle(value: Any?, callback: TextCallback)
}
