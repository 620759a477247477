package app.size

/**
 * Gives the size an image is loaded at; implemented by the original, screen and view resolvers.
 */
interface SizeResolver {

    suspend fun size(): Size2
}
