// Stand-in for Firestore's TargetData (R8 short name la.S_2): its target `a` and target id.
package la

class S_2(@JvmField val a: Any?, @JvmField val targetId: Int)
