// Stand-in for a cancellation handle (kotlinx.coroutines' DisposableHandle role) under an invented name.
package runtime

interface Cancelable {
    fun cancel()
}
