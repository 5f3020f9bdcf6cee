// Stand-in for Media3 TsExtractor's PmtReader under an invented name: counts the program map sections it reads.
package ts

import extractor.SectionConsumer
import extractor.TrackIds
import extractor.TransportStreamExtractor
import media.ByteReader
import media.TimeAdjuster
import output.ExtractorSink

class PmtReader(val extractor: TransportStreamExtractor, val pid: Int) : SectionConsumer {
    var sections = 0
        private set

    override fun init(adjuster: TimeAdjuster, output: ExtractorSink, idGenerator: TrackIds) {}

    override fun consume(data: ByteReader) {
        sections++
    }
}
