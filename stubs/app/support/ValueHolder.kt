// Stand-in for a holder of one value (library internals under an invented name).
package app.support

class ValueHolder(@JvmField var value: Any?)
