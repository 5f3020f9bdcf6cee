// Stand-in for the camera plugin's aspect-ratio strategy under an invented name.
package selector

/** The preferred aspect ratio and what to do when no size has it. */
class AspectStrategy(val preferredRatio: Int, val fallbackRule: Int) {
    companion object {
        /** 4:3, falling back to the closest ratio. */
        val DEFAULT = AspectStrategy(0, 1)
    }
}
