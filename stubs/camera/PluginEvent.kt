// Stand-in for a camera plugin event under an invented name.
package camera

/** An event of the camera plugin carrying [value]. */
class PluginEvent(val value: Any?)
