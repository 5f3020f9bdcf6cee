// Stand-in for a media transcoder's track type under an invented name.
package track

enum class TrackKind { AUDIO, VIDEO }
