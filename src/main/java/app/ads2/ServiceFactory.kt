/*
 * Supplies a new TempFiles instance on every call, as a no-argument function.
 */
package app.ads2

import kotlin.jvm.functions.Function0

internal object ServiceFactory : Function0<TempFiles> {
    override fun invoke(): TempFiles {
        return TempFiles()
    }
}
