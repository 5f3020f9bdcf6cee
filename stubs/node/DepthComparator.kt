// Stand-in for Compose's DepthSortedSet comparator under an invented name: shallower nodes first.
package node

object DepthComparator {
    @JvmField
    val instance: Comparator<Any?> = Comparator { a, b -> (a as TreeNode).depth.compareTo((b as TreeNode).depth) }
}
