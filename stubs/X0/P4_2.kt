// Stand-in for material3's SingleChoiceSegmentedButtonRowScope (R8 short name X0.P4_2): the real interface.
package X0

typealias P4_2 = androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
