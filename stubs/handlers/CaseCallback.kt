// Stand-in for a pigeon call's completion callback under an invented name.
package handlers

/** Keeps the outcome of the last call it was given. */
class CaseCallback(val kind: Int) : (Result<Any?>) -> Unit {
    var last: Result<Any?>? = null
        private set

    override fun invoke(result: Result<Any?>) {
        last = result
    }
}
