// Stand-in for Media3's TimestampAdjuster under an invented name.
package media

class TimeAdjuster(val firstSampleTimestampUs: Long)
