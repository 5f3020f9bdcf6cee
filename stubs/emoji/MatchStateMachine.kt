// Stand-in for emoji2's EmojiProcessor.ProcessorSm under an invented name: walks the metadata trie
// (state 1 = idle, 2 = walking) and remembers the last complete match.
package emoji

class MatchStateMachine(private val root: MetadataNode) {
    @JvmField
    var state = 1

    @JvmField
    var node: MetadataNode = root

    @JvmField
    var matchedNode: MetadataNode = root

    @JvmField
    var matchLength = 0

    @JvmField
    var lastCodePoint = 0

    fun reset() {
        state = 1
        node = root
        matchLength = 0
    }

    /** A single code point counts as emoji if its metadata says so or it came with U+FE0F. */
    fun prefersEmoji(): Boolean {
        if (node.rasterizer != null && node.rasterizer.isDefaultEmoji) {
            return true
        }
        return lastCodePoint == 0xFE0F
    }
}
