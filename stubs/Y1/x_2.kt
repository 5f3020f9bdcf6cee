// Stand-in for Compose's semantics property setters (R8 short name Y1.x_2): b(tag, receiver) hands on to
// the testTag setter.
package Y1

import androidx.compose.ui.semantics.testTag

object x_2 {
    @JvmStatic
    fun b(tag: String, receiver: z_2) {
        receiver.real.testTag = tag
    }
}
