// Stand-in for foundation's CornerBasedShape (R8 short name H0.a_2): the real class.
package H0

typealias a_2 = androidx.compose.foundation.shape.CornerBasedShape
