// Stand-in for Compose runtime's MutableState and mutableStateOf under invented names.
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

typealias ValueHolder<T> = MutableState<T>

object StateFactory {
    @JvmStatic
    fun <T> mutableState(value: T): MutableState<T> = mutableStateOf(value)
}
