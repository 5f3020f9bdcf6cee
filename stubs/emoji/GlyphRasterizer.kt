// Stand-in for emoji2's TypefaceEmojiRasterizer under an invented name: its metadata and its cached
// flags (low two bits: glyph check 0 unknown, 1 absent, 2 present; bit 4: excluded).
package emoji

class GlyphRasterizer(private val item: MetadataItem) {
    @JvmField
    var flags = 0

    fun metadata(): MetadataItem = item

    /** The metadata's emoji-style field (table field 6): drawn as emoji by default. */
    val isDefaultEmoji: Boolean
        get() {
            val offset = item.offsetOf(6)
            return offset != 0 && item.buffer.get(offset + item.position).toInt() != 0
        }
}
