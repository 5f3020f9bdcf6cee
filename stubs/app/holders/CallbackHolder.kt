// Stand-in for a holder of three callback parts (library internals under an invented name).
package app.holders

class CallbackHolder(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)
