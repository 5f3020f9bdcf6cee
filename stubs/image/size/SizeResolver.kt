// Stand-in for Coil's SizeResolver under an invented name: gives the size to load an image at.
package image.size

interface SizeResolver {
    suspend fun resolve(): Size
}
