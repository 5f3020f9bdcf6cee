// Stand-in for Compose's TextRange constructor under its shrunk name (b2.G): `b` packs start and end
// as start << 32 | end, the form g2.w_2 reads its selection in.
package b2

object G {
    @JvmStatic
    fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
