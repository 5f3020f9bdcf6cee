// Stand-in for emoji2's MarkExclusionCallback under an invented name: marks the rasterizer of a
// match that spans the whole excluded [text] as excluded (flag bit 4) and stops there.
package textmarks

import emoji.GlyphProcessCallback
import emoji.GlyphRasterizer

class MarkCollector(private val text: String, private val kind: Int) : GlyphProcessCallback {
    override fun onMatch(text: CharSequence, start: Int, end: Int, rasterizer: GlyphRasterizer): Boolean {
        if (start == 0 && end == this.text.length) {
            rasterizer.flags = rasterizer.flags or 4
            return false
        }
        return true
    }

    override fun result(): Any? = this
}
