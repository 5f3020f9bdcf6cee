// Stand-in for Media3's ExtractorOutput under an invented name.
package output

interface ExtractorSink
