// Stand-in for Kotlin's CoroutineStackFrame under an invented name.
package frames

interface CoroutineStackFrame {
    val callerFrame: CoroutineStackFrame?
}
