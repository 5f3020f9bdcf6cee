@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stand-in for material3's semantics-bounds paddings (R8 short name Y0.d_2), in dp: `a` the horizontal one of
// internal/AccessibilityUtil, `b` the progress indicators' (private in the library, 10 dp there too).
package Y0

import androidx.compose.material3.internal.HorizontalSemanticsBoundsPadding

object d_2 {
    @JvmField val a: Float = HorizontalSemanticsBoundsPadding.value
    @JvmField val b: Float = 10f
}
