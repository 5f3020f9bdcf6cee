// Stand-in for a media transcoder's DataSource under an invented name.
package source

import track.TrackKind

interface MediaSource {
    fun select(type: TrackKind)

    fun deselect(type: TrackKind)
}
