// Stand-in for Compose's FontScaleConverter (R8 short name o2.a_2): the real interface.
package o2

typealias a_2 = androidx.compose.ui.unit.fontscaling.FontScaleConverter
