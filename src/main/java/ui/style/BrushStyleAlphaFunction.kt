package ui.style

// Kind 0 yields the style's alpha, any other kind yields the style itself.
class BrushStyleAlphaFunction(val style: BrushStyleSource, val kind: Int) : (() -> Any) {
    override fun invoke(): Any {
        // Reads the style on every call; nothing is cached between calls.
        val brushStyle = this.style
        when (kind) {
            0 -> return brushStyle.alpha
            else -> return brushStyle
        }
    }
}
