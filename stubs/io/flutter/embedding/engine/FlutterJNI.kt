// Stand-in for Flutter's FlutterJNI (io.flutter.embedding.engine): no native engine runs here, so
// semantics actions go to the listener that the Dart side of the host set.
package io.flutter.embedding.engine

import io.flutter.view.AccessibilityBridge

class FlutterJNI {
    fun interface SemanticsActionListener {
        fun onSemanticsAction(nodeId: Int, action: AccessibilityBridge.Action, args: Any?)
    }

    @Volatile
    var semanticsActionListener: SemanticsActionListener? = null

    fun dispatchSemanticsAction(nodeId: Int, action: AccessibilityBridge.Action) =
        dispatchSemanticsAction(nodeId, action, null)

    fun dispatchSemanticsAction(nodeId: Int, action: AccessibilityBridge.Action, args: Any?) {
        semanticsActionListener?.onSemanticsAction(nodeId, action, args)
    }

    /** Whether the default font manager was loaded ahead of the first frame. */
    var defaultFontManagerPrefetched = false

    fun prefetchDefaultFontManager() {
        defaultFontManagerPrefetched = true
    }
}
