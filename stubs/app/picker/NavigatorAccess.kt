// Accessor stand-in: reaches navigation-compose's Kotlin-internal ComposeNavigator.isPop (whether the
// running transition is a pop) through its compiled getter, for the transition block R8 inlined.
package app.picker

import androidx.compose.runtime.MutableState
import androidx.navigation.compose.ComposeNavigator

@Suppress("UNCHECKED_CAST")
val ComposeNavigator.isPop: MutableState<Boolean>
    get() = ComposeNavigator::class.java.getMethod("isPop\$navigation_compose_release").invoke(this) as MutableState<Boolean>
