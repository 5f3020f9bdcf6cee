// Stand-in for a pigeon reply callback adapter under an invented name.
package camera

import handlers.CaseCallback

/** Hands a pigeon call's outcome to [callback]. */
class CallbackAdapter(val callback: CaseCallback, val kind: Int) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) = callback(result)
}
