// Stand-in for emoji2's EmojiCompat.Config under an invented name.
package factories

class GlyphConfig
