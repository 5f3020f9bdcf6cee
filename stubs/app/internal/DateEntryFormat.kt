// Stand-in for material3's date input format (its internal DateInputFormat): the pattern with and
// without its delimiter.
package app.internal

class DateEntryFormat(val patternWithDelimiters: String, val delimiter: Char) {
    val patternWithoutDelimiters: String = patternWithDelimiters.replace(delimiter.toString(), "")
}
