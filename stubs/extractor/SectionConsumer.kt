// Stand-in for Media3's SectionPayloadReader under an invented name.
package extractor

import media.ByteReader
import media.TimeAdjuster
import output.ExtractorSink

interface SectionConsumer {
    fun init(adjuster: TimeAdjuster, output: ExtractorSink, idGenerator: TrackIds)
    fun consume(data: ByteReader)
}
