// Stand-in for Compose's FontFamily.Resolver (R8 short name f2.k_2): the real interface.
package f2

typealias k_2 = androidx.compose.ui.text.font.FontFamily.Resolver
