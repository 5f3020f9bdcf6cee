// Stand-in for Compose foundation's DefaultPagerState (R8 short name E0.c_2; internal to the library):
// made from a saved page, its offset fraction and the page count, it is the real PagerState(...).
package E0

import androidx.compose.foundation.pager.PagerState

object c_2 {
    operator fun invoke(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Int) =
        PagerState(currentPage, currentPageOffsetFraction, pageCount)
}
