// Stand-in for foundation's context-menu colours (R8 short name t0.c_2, ContextMenuColors, internal to this
// foundation): holds `c`, the icon colour, which the menu's divider is drawn in.
package t0

class c_2(@JvmField val c: Long)
