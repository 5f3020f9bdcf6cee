// Stand-in for the audioplayers plugin's Player interface under an invented name.
package player

import audio.AudioContextConfig
import source.Source

interface Player {
    fun getDuration(): Int?
    fun getCurrentPosition(): Int?
    fun isLiveStream(): Boolean
    fun start()
    fun pause()
    fun stop()
    fun seekTo(position: Int)
    fun release()
    fun setVolume(left: Float, right: Float)
    fun setRate(rate: Float)
    fun setLooping(looping: Boolean)
    fun updateContext(context: AudioContextConfig)
    fun setSource(source: Source)
    fun prepare()
    fun reset()
}
