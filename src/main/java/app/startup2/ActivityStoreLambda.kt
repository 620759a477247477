/*
 * A zero-argument function that hands back one of the activity's view-model objects.
 */
package app.startup2

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class ActivityStoreLambda(private val activity: ComponentActivity, private val index: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any =
        when (index) {
            0 -> activity.defaultViewModelProviderFactory
            else -> activity.viewModelStore
        }
}
