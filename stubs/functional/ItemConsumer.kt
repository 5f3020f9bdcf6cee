// Stand-in for Media3's Consumer (of cues) under an invented name.
package functional

fun interface ItemConsumer {
    fun accept(item: Any?)
}
