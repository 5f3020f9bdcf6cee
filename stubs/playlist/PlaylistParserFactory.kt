// Stand-in for Media3 HLS's HlsPlaylistParserFactory under an invented name.
package playlist

import parse.Parser

interface PlaylistParserFactory {
    fun createParser(main: VariantList, previous: SegmentList?): Parser
    fun createParser(): Parser
}
