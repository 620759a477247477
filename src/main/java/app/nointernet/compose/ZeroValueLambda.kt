package app.nointernet.compose

/** Callback that ignores its argument. */
object ZeroValueLambda : (androidx.compose.ui.unit.IntSize) -> Unit {

    /**
     * Does nothing, so passing this object makes the callback a no-op.
     */
    override fun invoke(value: androidx.compose.ui.unit.IntSize) {
    }
}
