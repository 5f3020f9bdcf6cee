// Stand-in for Coil's Transition under an invented name: applies a load's outcome to its target.
package image.transition

interface Transition {
    fun perform()
}
