// Stand-in for emoji2's EmojiCompat.GlyphChecker under an invented name.
package emoji

interface GlyphChecker
