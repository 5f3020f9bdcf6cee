// Stand-in for foundation's LazyItemScope (R8 short name A0.d_2): the real interface.
package A0

typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
