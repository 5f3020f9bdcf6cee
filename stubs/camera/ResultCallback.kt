// Stand-in for a camera plugin event receiver under an invented name.
package camera

fun interface ResultCallback {
    fun onEvent(event: PluginEvent)
}
