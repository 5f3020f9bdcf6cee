// Stand-in for a mutable reference (library internals under an invented name).
package app.refs

class ValueRef(@JvmField var element: Any?)
