// Stand-in for Compose's SemanticsPropertyKey (R8 short name Y1.y_2), as compiled code declares it
// without its type argument: the real key.
package Y1

typealias y_2 = androidx.compose.ui.semantics.SemanticsPropertyKey<*>
