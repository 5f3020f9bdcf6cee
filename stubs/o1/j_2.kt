// Stand-in for Compose runtime's SnapshotIdSet (R8 short name o1.j_2; internal to the runtime): the ids
// of the snapshots a set holds.
package o1

class j_2(@JvmField val ids: Set<Long> = emptySet())
