// Stand-in for PostHog's Compose session-replay integration (library internals under an invented
// name): its config, and the tag and bounds helpers of its masking walk.
package replay

import android.graphics.Rect
import android.graphics.RectF
import com.posthog.PostHogConfig
import semantics.SemanticsKeys
import semantics.SemanticsNode

class ReplayIntegration(val config: PostHogConfig) {
    companion object {
        /** Whether the node's test tag is [tag]'s. */
        @JvmStatic
        fun hasTag(node: SemanticsNode, tag: MaskTag): Boolean =
            node.getConfig().properties[SemanticsKeys.testTag] == tag.tag

        @JvmStatic
        fun toRect(bounds: RectF): Rect =
            Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
    }
}
