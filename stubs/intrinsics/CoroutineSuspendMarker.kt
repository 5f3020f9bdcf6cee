// Stand-in for Kotlin's CoroutineSingletons under an invented name.
package intrinsics

enum class CoroutineSuspendMarker { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
