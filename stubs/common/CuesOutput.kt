// Stand-in for Media3's cue consumer (Consumer<CuesWithTiming>) under an invented name.
package common

import subtitle.TimedCues

fun interface CuesOutput {
    fun onCues(cues: TimedCues)
}
