package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/** Small text helpers shared by the voice code. */
class b_2 {
    companion object {
        /**
         * Joins two pieces of text with one space. An empty piece adds nothing, so
         * `P("", "hi")` is "hi" and `P("hi", "there")` is "hi there".
         */
        @JvmStatic
        fun P(first: String, second: String): String = when {
            first.isEmpty() -> second
            second.isEmpty() -> first
            else -> "$first $second"
        }

        /** Material icons' Filled.Close (an icon getter merged into this class), as the icon type of compiled-form code. */
        @JvmStatic
        fun s(): D1.f_2 = D1.f_2(Icons.Filled.Close)
    }
}
