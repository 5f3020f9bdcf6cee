// Stand-in for Media3's cue consumer (Consumer<CuesWithTiming>) under an invented name.
package common

import androidx.media3.extractor.text.CuesWithTiming

fun interface CuesOutput {
    fun onCues(cues: CuesWithTiming)
}
