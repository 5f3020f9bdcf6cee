// Stand-in for foundation's MutableInteractionSource (R8 short name w0.k_2): the real interface.
package w0

typealias k_2 = androidx.compose.foundation.interaction.MutableInteractionSource
