// Stand-in for Compose's Modifier.Node (its kind bits and chain link) under an invented name.
package modifier

open class ChainNode {
    var kindMask = 0
    var aggregateMask = 0
    var child: ChainNode? = null
}
