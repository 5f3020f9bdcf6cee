// Stand-in for Intercom's code-block markup helpers (io.intercom.android.sdk.survey.block): highlight.js
// token spans become coloured font tags, indentation and line breaks survive Html.fromHtml, and the
// parsed text's colour and style spans become an AnnotatedString.
package io.intercom.android.sdk.survey.block

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import io.intercom.android.sdk.ui.theme.SyntaxColors

private val HLJS_SPAN = Regex("<span class=\"hljs-([a-z_]+)[^\"]*\">")

private fun Color.hex() = String.format("#%06X", toArgb() and 0xFFFFFF)

fun String.toSyntaxHighlightedHtml(syntax: SyntaxColors, textColor: Color): String =
    HLJS_SPAN.replace(this) { match ->
        val color = when (match.groupValues[1]) {
            "keyword", "built_in", "meta" -> syntax.keyword
            "string", "regexp", "char" -> syntax.string
            "comment", "quote" -> syntax.comment
            "number", "literal" -> syntax.number
            "type", "title", "class" -> syntax.type
            else -> textColor
        }
        "<font color=\"${color.hex()}\">"
    }.replace("</span>", "</font>")

fun String.preserveCodeIndentation(): String {
    val out = StringBuilder()
    var inTag = false
    for (char in this) {
        when {
            char == '<' -> { inTag = true; out.append(char) }
            char == '>' -> { inTag = false; out.append(char) }
            inTag -> out.append(char)
            char == ' ' -> out.append("&nbsp;")
            char == '\t' -> out.append("&nbsp;&nbsp;&nbsp;&nbsp;")
            char == '\n' -> out.append("<br>")
            else -> out.append(char)
        }
    }
    return out.toString()
}

fun Spanned.toAnnotatedString(context: Context): AnnotatedString {
    val builder = AnnotatedString.Builder(toString())
    for (span in getSpans(0, length, Any::class.java)) {
        val style = when (span) {
            is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                else -> null
            }
            else -> null
        } ?: continue
        builder.addStyle(style, getSpanStart(span), getSpanEnd(span))
    }
    return builder.toAnnotatedString()
}
