// Stand-in for Compose UI's LayoutNode (R8 short name Q1.H_2) as an autofill request reads it: its semantics id.
package Q1

class H_2(@JvmField val b: Int)
