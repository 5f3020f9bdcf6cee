// Stand-in for Media3 SubtitleExtractor's sample under an invented name.
package subtitle

class EncodedSample(val timeUs: Long, val data: ByteArray)
