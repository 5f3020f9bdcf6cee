// Stand-in for Media3's AudioTrack configuration (invented name) as an audio sink reports it.
package audio

class AudioTrackConfig(val encoding: Int, val sampleRate: Int, val channelConfig: Int, val bufferSize: Int)
