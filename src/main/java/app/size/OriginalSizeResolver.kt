/*
 * Resolver whose size is always Size2.ORIGINAL, where both dimensions are Undefined; equality and
 * hash code follow that size.
 */
package app.size

class OriginalSizeResolver : SizeResolver {

    @JvmField
    val size = Size2.ORIGINAL

    override suspend fun size(): Size2 = size

    override fun equals(other: Any?): Boolean {
        return this === other || (other is OriginalSizeResolver && size == other.size)
    }

    override fun hashCode(): Int = size.hashCode()
}
