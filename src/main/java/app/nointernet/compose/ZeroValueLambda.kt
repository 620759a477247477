package app.nointernet.compose

/** Callback that ignores its argument. */
object ZeroValueLambda : (l2.r_2) -> Unit {

    /**
     * Does nothing, so passing this object makes the callback a no-op.
     */
    override fun invoke(value: l2.r_2) {
    }
}
