package threading

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object ThreadUtil {
    /** The dispatcher the ad manager's SDK calls run on: the ad SDK must be called on the main thread. */
    @JvmStatic
    fun ioDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
}
