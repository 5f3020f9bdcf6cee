// Stand-in for a media transcoder's per-track map helpers under an invented name.
package trackutil

import track.TrackKind
import transcode.TrackSlots

object TrackMaps {
    @JvmStatic
    fun getOrNull(slots: TrackSlots, type: TrackKind): Any? = slots.valueFor(type)

    /** The values that are set, audio first. */
    @JvmStatic
    fun iterate(slots: TrackSlots): Iterator<Any> = TrackKind.entries.mapNotNull { slots.valueFor(it) }.iterator()
}
