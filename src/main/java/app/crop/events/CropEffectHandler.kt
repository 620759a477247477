package app.crop.events

import app.callback.TextCallback
import app.crop.state.CropScreenState
import handlers.EmitHandler

/** The crop screen's [EmitHandler]: each crop effect runs through [CropRouteEffect] with the route callback. */
class CropEffectHandler(private val state: CropScreenState) : EmitHandler {
    override suspend fun handle(value: Any?, callback: TextCallback) {
        @Suppress("UNCHECKED_CAST")
        (CropRouteEffect(callback, state, null) as suspend (Any?) -> Unit).invoke(value)
    }
}
