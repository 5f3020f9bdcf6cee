// Stand-in for Media3's posted listener call (invented name): kind 0 tells the listener a track was released.
package audio

class ListenerRunnable(val kind: Int, val listener: AudioSinkListener, val config: AudioTrackConfig) : Runnable {
    override fun run() {
        listener.onAudioTrackReleased(config)
    }
}
