// Stand-in for Compose runtime's MutableState<Any?> under an invented name.
package runtime

import androidx.compose.runtime.MutableState

typealias MutableValue = MutableState<Any?>
