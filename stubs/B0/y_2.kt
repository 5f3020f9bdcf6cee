// Stand-in for a Compose foundation lazy-grid span/line lookup (R8 short name B0.y_2; library
// internals): A(index) is the entry for an index.
package B0

class y_2(private val lookup: (Int) -> Any?) {
    fun A(index: Int): Any? = lookup(index)
}
