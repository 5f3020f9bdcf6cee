// Stand-in for Media3's DecoderCounters under an invented name.
package events

class Counters
