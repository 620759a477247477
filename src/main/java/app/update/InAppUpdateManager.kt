package app.update

import android.content.Context
import androidx.activity.result.c_2
import androidx.emoji2.text.p_2
import com.google.android.gms.internal.ads.pp
import app.ads.y2_2
import app.util.d_2

class InAppUpdateManager(
    context: Context
) {

    val playCoreContext: d_2

    /**
     * Both are set from outside. requestCode 1 makes a declined or cancelled update close every
     * activity in the task.
     */
    var launcher: c_2<*>? = null
    var requestCode: Int? = null

    init {
        // The shared Play Core component is built once and reused afterwards
        val component = synchronized(yf.b_2::class.java) {
            if (yf.b_2.b == null) {
                val factory = pp(0)
                val appContext = context.applicationContext
                // Prefers the application context so the stored component does not hold the
                // passed-in context. It falls back only when applicationContext is null.
                val contextModule = p_2(appContext ?: context, 1)
                factory.c = contextModule
                yf.b_2.b = y2_2(contextModule)
            }
            yf.b_2.b
        }
        // Throws ClassCastException if g or its result has a different type.
        playCoreContext = (component.g as zf.c_2).zza_4() as d_2
    }

}
