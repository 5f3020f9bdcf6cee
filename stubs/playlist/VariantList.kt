// Stand-in for Media3 HLS's HlsMultivariantPlaylist under an invented name.
package playlist

class VariantList(val baseUri: String)
