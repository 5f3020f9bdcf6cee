// Stand-in for Compose foundation's Orientation (R8 short name u0.d1_2): the real enum.
package u0

typealias d1_2 = androidx.compose.foundation.gestures.Orientation
