// Stand-in for Media3's TsPayloadReader.TrackIdGenerator under an invented name.
package extractor

class TrackIds(val programNumber: Int, val firstTrackId: Int, val trackIdIncrement: Int)
