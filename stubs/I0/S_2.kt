// Stand-in for Compose foundation's text selection Handle (R8 short name I0.S_2; internal to the
// library, so the same three values).
package I0

enum class S_2 {
    Cursor,
    SelectionStart,
    SelectionEnd,
}
