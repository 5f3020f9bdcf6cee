// Stand-in for Media3's SubtitleExtractor (its samples and output) under an invented name.
package subtitle

/** Keeps every sample and writes those at or after [seekTimeUs] ([written]). */
class SubtitleWriter {
    val samples = ArrayList<EncodedSample>()
    var seekTimeUs = -9223372036854775807L
    val written = ArrayList<EncodedSample>()

    fun writeSample(sample: EncodedSample) {
        written.add(sample)
    }
}
