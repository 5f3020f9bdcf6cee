// Stand-in for Compose's LayoutNode.LayoutState under an invented name.
package node

enum class NodeState { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }
