// Stand-in for Media3's ParsingLoadable.Parser under an invented name.
package parse

interface Parser {
    fun parse(uri: android.net.Uri, input: java.io.InputStream): Any?
}
