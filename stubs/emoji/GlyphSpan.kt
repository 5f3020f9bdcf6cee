// Stand-in for emoji2's EmojiSpan under an invented name: the span placed over an emoji.
package emoji

open class GlyphSpan(@JvmField val rasterizer: GlyphRasterizer)
