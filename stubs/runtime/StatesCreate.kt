// Stand-in for Compose runtime's mutableStateOf under the invented name States.
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object States {
    @JvmStatic
    fun <T> create(value: T): MutableState<T> = mutableStateOf(value)
}
