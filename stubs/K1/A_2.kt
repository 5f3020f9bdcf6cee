// Stand-in for Compose UI's PointerInputScope (R8 short name K1.A_2): the real scope.
package K1

typealias A_2 = androidx.compose.ui.input.pointer.PointerInputScope
