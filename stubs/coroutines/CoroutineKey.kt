// Stand-in for Kotlin's CoroutineContext.Key under an invented name (the coroutines/ copy of the stdlib's context types).
package coroutines

interface CoroutineKey
