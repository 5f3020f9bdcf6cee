// Stand-in for the DisposableEffect results of Compose foundation's lazy layouts and text (R8 short
// name C0.Q_2; library internals): on dispose, [target] is released when it can be (a Runnable is run,
// a DisposableHandle disposed).
package C0

import androidx.compose.runtime.DisposableEffectResult

class Q_2(@JvmField val target: Any?, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (target) {
            is Runnable -> target.run()
            is kotlinx.coroutines.DisposableHandle -> target.dispose()
        }
    }
}
