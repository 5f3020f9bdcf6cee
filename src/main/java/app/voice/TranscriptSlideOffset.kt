package app.voice

/**
 * The transcript card's slide offsets: given the card's height, where it enters from (kind 6) and
 * where it leaves to (kind 7), half its height below its place.
 */
class TranscriptSlideOffset(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as Int) / 2
}
