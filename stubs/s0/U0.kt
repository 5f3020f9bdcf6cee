// Stand-in for foundation's ScrollState (R8 short name s0.U0): the real class.
package s0

typealias U0 = androidx.compose.foundation.ScrollState
