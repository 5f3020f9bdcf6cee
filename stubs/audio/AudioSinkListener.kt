// Stand-in for Media3's AudioSink.Listener under an invented name: told when an audio track is released.
package audio

fun interface AudioSinkListener {
    fun onAudioTrackReleased(config: AudioTrackConfig)
}
