// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback under an invented name.
package emoji

interface GlyphProcessCallback {
    /** Called for each emoji found from [start] to [end]; false stops the scan. */
    fun onMatch(text: CharSequence, start: Int, end: Int, rasterizer: GlyphRasterizer): Boolean

    fun result(): Any?
}
