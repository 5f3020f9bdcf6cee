// Stand-in for the audioplayers plugin's WrappedPlayer under an invented name: the events its MediaPlayer reports.
package player

import android.content.Context
import audio.AudioContextConfig

class WrappedPlayer(val plugin: PluginHolder, var audioContext: AudioContextConfig) {
    var rate = 1.0f
    val events = ArrayList<String>()

    class PluginHolder(val context: Context)
}
