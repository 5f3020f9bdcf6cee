// Stand-in for a Compose foundation lazy-layout item provider (R8 short name A0.v_2; library
// internals): p0(index, key) gives the item content for an index and the key it holds in [e].
package A0

class v_2(@JvmField val e: Any?, private val item: (Int, Any?) -> Any?) {
    fun p0(index: Int, key: Any?): Any? = item(index, key)
}
