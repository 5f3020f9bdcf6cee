// Stand-in for lifecycle-runtime-compose's LifecycleStartStopEffectScope under an invented name: the owner's lifecycle.
package app.observed

import androidx.lifecycle.Lifecycle

class ObservedTarget(val lifecycle: Lifecycle)
