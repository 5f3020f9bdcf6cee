// Stand-in for a Compose foundation pager scroll helper (R8 short name E0.Q_2; library internals):
// holds the pager state [b].
package E0

class Q_2(@JvmField val b: K_2)
