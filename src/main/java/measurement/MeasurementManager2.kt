/*
 * Factory that builds a MeasurementManagerImpl only when gb.a_2.f() returns 5 or more, and returns
 * null otherwise.
 */
package measurement

import android.content.Context
import android.util.Log

abstract class MeasurementManager2 {

    companion object {
        @JvmStatic
        fun createMeasurementManager(context: Context): MeasurementManagerImpl? {
            Log.d("MeasurementManager", "AdServicesInfo.version=" + gb.a_2.f())
            var manager: y3.c_2? = null
            // For example, a value of 4 skips construction, so the factory returns null.
            if (gb.a_2.f() >= 5) {
                manager = y3.c_2(context)
            }
            return manager?.let { MeasurementManagerImpl(it)  }
        }
    }
}
