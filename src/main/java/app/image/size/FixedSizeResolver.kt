/*
 * Always returns the Size it was built with; equality and hash follow that Size, so resolvers with
 * equal sizes are equal.
 */
package app.image.size

class FixedSizeResolver(private val size: Size) : ImageSizeResolver {
    override suspend fun resolveSize(): Size {
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
