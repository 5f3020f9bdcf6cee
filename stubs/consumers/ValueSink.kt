// Stand-in for a value consumer under an invented name.
package consumers

fun interface ValueSink {
    fun accept(value: Any?)
}
