// Stand-in for Compose's semantics tree as PostHog's replay walks it (invented names): the owner's
// root layout node, semantics nodes with their configuration and bounds, and the property keys.
package semantics

import android.graphics.RectF

class SemanticsLayoutNode(
    val id: Int,
    val properties: Map<String, Any?>,
    val bounds: RectF,
    val children: List<SemanticsLayoutNode> = emptyList(),
    var detached: Boolean = false,
)

class SemanticsOwner(val rootNode: SemanticsLayoutNode)

class SemanticsConfig(val properties: Map<String, Any?>)

class SemanticsNode(val layoutNode: SemanticsLayoutNode, val mergingEnabled: Boolean) {
    fun getConfig(): SemanticsConfig = SemanticsConfig(layoutNode.properties)
    fun getBoundsInRoot(): RectF = layoutNode.bounds
    val children: List<SemanticsNode> get() = layoutNode.children.map { SemanticsNode(it, mergingEnabled) }
}

object SemanticsNodes {
    @JvmStatic
    fun nodeOf(layoutNode: SemanticsLayoutNode, mergingEnabled: Boolean): SemanticsNode =
        SemanticsNode(layoutNode, mergingEnabled)

    /** Puts [node] and the nodes under it into [into] by id. */
    @JvmStatic
    fun collect(into: MutableMap<Int, SemanticsNode>, node: SemanticsNode) {
        into[node.layoutNode.id] = node
        for (child in node.children) collect(into, child)
    }
}

object SemanticsKeys {
    const val editableText = "EditableText"
    const val text = "Text"
    const val role = "Role"
    const val password = "Password"
    const val testTag = "TestTag"
}
