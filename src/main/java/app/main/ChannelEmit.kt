package app.main

import app.ui.SnackbarController
import kotlinx.coroutines.channels.SendChannel

/** The name the main jobs use for [SendChannel.send]: suspends until the event is taken. */
internal suspend fun <E> SendChannel<E>.emit(element: E) = send(element)

/** The name the reset jobs use for sending on a top-bar action bus. */
internal suspend fun SnackbarController.execute(event: Any) = send(event)
