/*
 * Returns whatever it receives, as one shared stateless Function1 instance.
 */
package animation

object IdentityFunction : Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any? = v
}
