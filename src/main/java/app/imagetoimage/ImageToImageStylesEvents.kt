package app.imagetoimage

/*
 * The three plain events EmitFirstStateCoroutine, EmitSecondStateCoroutine and
 * EmitThirdStateCoroutine send on ImageToImageStylesViewModel.events. They carry no data; the
 * first commit names no sender of the coroutines and no collector of the events.
 */

/** Sent by [EmitFirstStateCoroutine]. */
object StateFirstEvent

/** Sent by [EmitSecondStateCoroutine]. */
object StateSecondEvent

/** Sent by [EmitThirdStateCoroutine]. */
object StateThirdEvent
