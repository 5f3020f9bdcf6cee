// Stand-in for Compose UI's PointerEventPass (R8 short name K1.o_2): the real enum.
package K1

typealias o_2 = androidx.compose.ui.input.pointer.PointerEventPass
