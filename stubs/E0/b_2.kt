// Stand-in for the page-count lambda of Compose foundation's pager saver (R8 short name E0.b_2; library
// internals): kind 0 reads the page count saved third in [saved].
package E0

class b_2(@JvmField val kind: Int, @JvmField val saved: Any?) : () -> Int {
    override fun invoke(): Int = (saved as List<*>)[2] as Int
}
