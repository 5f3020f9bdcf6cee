// Stand-in for Media3 HLS's HlsMediaPlaylist under an invented name.
package playlist

class SegmentList(val baseUri: String)
