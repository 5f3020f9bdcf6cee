// Stand-in for Flutter's HiddenLifecycleReference: holds the activity's Lifecycle.
package io.flutter.embedding.engine.plugins.lifecycle

import androidx.lifecycle.Lifecycle

class HiddenLifecycleReference(private val lifecycle: Lifecycle) {
    fun getLifecycle(): Lifecycle = lifecycle
}
