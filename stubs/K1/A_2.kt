// Stand-in for Compose's PointerInputScope (R8 short name K1.A_2): the real interface (Kotlin callers only).
package K1

typealias A_2 = androidx.compose.ui.input.pointer.PointerInputScope
