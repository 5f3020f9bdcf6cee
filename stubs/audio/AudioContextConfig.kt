// Stand-in for the audioplayers plugin's AudioContextAndroid under an invented name.
package audio

import android.media.AudioAttributes

class AudioContextConfig(val usage: Int, val contentType: Int, val stayAwake: Boolean) {
    fun buildAttributes(): AudioAttributes =
        AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build()
}
