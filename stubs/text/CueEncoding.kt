// Stand-in for Media3's CueEncoder under an invented name: hands on to the real media3-extractor class.
package text

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CueEncoder

object CueEncoding {
    fun encode(durationUs: Long, cues: List<Cue>): ByteArray = CueEncoder().encode(cues, durationUs)
}
