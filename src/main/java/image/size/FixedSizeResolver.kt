/*
 * Supplies a size given up front; two resolvers are equal exactly when their sizes are equal, and
 * hashCode follows the size.
 */
package image.size

/** Resolves to a const size. */
class FixedSizeResolver(
    private val size: Size,
) : SizeResolver {

    override suspend fun resolve(): Size {
        return size
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is FixedSizeResolver &&
            size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
