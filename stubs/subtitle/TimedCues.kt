// Stand-in name for Media3's CuesWithTiming: hands on to the real media3-extractor class.
package subtitle

typealias TimedCues = androidx.media3.extractor.text.CuesWithTiming
