// Stand-in for Guava's Supplier of handler threads (Media3's codec adapter) under an invented name.
package mediacodec

fun interface ThreadSupplier {
    fun get(): Any
}
