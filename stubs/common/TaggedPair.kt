// Stand-in for Media3 HLS's FilteringManifestParser (a parser and the stream keys it keeps) under an invented name.
package common

import parse.Parser

class TaggedPair(val kind: Int, val parser: Parser, val streamKeys: List<*>?) : Parser {
    override fun parse(uri: android.net.Uri, input: java.io.InputStream): Any? = parser.parse(uri, input)
}
