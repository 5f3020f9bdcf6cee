// Stand-in for a material3 holder under its R8 short name (X0.w4_2; no served class has its shape):
// b(visible, content) draws the compiled-form content while visible.
package X0

import androidx.compose.runtime.Composable

class w4_2 {
    fun b(visible: Boolean, content: (Any?, Any?) -> Any?, composer: a1.k_2, changed: Int) {
        a1.composing(composer) {
            if (visible) k1.f_2.composable<@Composable () -> Unit>(content)()
        }
    }
}
