// Stand-in for Compose UI's ViewCompositionStrategy constants under an invented name.
package composeplatform

import androidx.compose.ui.platform.ViewCompositionStrategy

object CompositionStrategies {
    @JvmField
    val standard: ViewCompositionStrategy = ViewCompositionStrategy.Default
}
