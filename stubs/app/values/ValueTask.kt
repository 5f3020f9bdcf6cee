// Stand-in for a task that carries an amount read from its owner (library internals under an invented name).
package app.values

class ValueTask(@JvmField val owner: Any?, @JvmField val amount: Long)
