// Stand-in for Compose's DelegatingNode under an invented name.
package node

import modifier.ChainNode

open class DelegatingNode : ChainNode() {
    var firstDelegate: ChainNode? = null
}
