// Stand-in for Compose foundation's PagerState internals (R8 short name E0.K_2; the members the compiled
// code reads are internal to the library): the scroll position ([d]: current page [Position.d] and its
// offset fraction [Position.e]), the requested target page [q], the page size with spacing and the count.
package E0

class K_2(pageCount: Int, pageSizeWithSpacing: Int) {
    class Position(@JvmField val d: a1.j0_2, @JvmField val e: a1.i0_2)

    @JvmField val d: Position = Position(a1.j0_2(0), a1.i0_2(0f))
    @JvmField val q: a1.j0_2 = a1.j0_2(-1)
    @JvmField var pageCount: Int = pageCount
    @JvmField var pageSizeWithSpacing: Int = pageSizeWithSpacing

    /** The page size plus the spacing between pages, in pixels. */
    fun n(): Int = pageSizeWithSpacing

    /** [page] kept within the pages that exist. */
    fun j(page: Int): Int = if (pageCount <= 0) 0 else page.coerceIn(0, pageCount - 1)

    companion object {
        /** scrollToPage: moves the position to [page] with no offset. */
        @JvmStatic
        suspend fun r(state: K_2, page: Int) {
            state.d.d.intValue = page
            state.d.e.floatValue = 0f
        }
    }
}
