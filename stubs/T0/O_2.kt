// Stand-in for Compose foundation's SelectionHandleAnchor (R8 short name T0.O_2; internal to the library).
package T0

enum class O_2 {
    Left,
    Middle,
    Right,
}
