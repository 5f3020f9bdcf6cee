// Stand-in for Compose foundation's HandleState (R8 short name I0.T_2; library internals): which handle
// a text field shows.
package I0

enum class T_2 { None, Selection, Cursor }
