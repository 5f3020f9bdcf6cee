package app.voice

import java.util.Locale

/** Tells whether something heard is an echo of a line we are saying. */
object EchoMatcher {
    /**
     * True when the words of [text] appear in [line] in a row. CJK text is compared by its letters
     * alone, since it has no spaces between words.
     */
    fun says(line: String, text: String): Boolean {
        if (text.any { it >= '\u2e80' }) {
            val heard = text.lowercase(Locale.ROOT).filter { it.isLetterOrDigit() }
            return heard.isNotEmpty() && line.lowercase(Locale.ROOT).filter { it.isLetterOrDigit() }.contains(heard)
        }
        val heard = words(text)
        if (heard.isEmpty()) return false
        return words(line).windowed(heard.size).any { it == heard }
    }

    fun words(text: String): List<String> =
        text.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
}
