// Stand-in for Compose UI's focus owner (library internals, under the name the code uses): its root is
// the Compose host view, which knows its focused node.
package focuscore

import android.view.View

class FocusOwnerImpl(@JvmField val rootNode: View)
