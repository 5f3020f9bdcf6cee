// Stand-in for Compose foundation's TextLinkScope (library internals, under the name the code uses):
// [b] the text it was made for, [a] the state that holds that text's latest layout result (a b2.M_2).
package app.ui

import androidx.compose.runtime.MutableState

class UploadCoroutine(@JvmField val b: g2.w_2.Text) {
    @JvmField val a: MutableState<Any?> = a1.q_2.x(null)
}
