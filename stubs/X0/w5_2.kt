// Stand-in for material3's SwipeToDismissBoxValue (R8 short name X0.w5_2): the real enum.
package X0

typealias w5_2 = androidx.compose.material3.SwipeToDismissBoxValue
