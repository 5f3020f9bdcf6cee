// Stand-in for Compose's AnnotatedString (R8 short name b2.g_2): hands on to the real string; [b] its text.
package b2

import androidx.compose.ui.text.AnnotatedString

class g_2(@JvmField val real: AnnotatedString) : CharSequence by real {
    val b: String get() = real.text
}
