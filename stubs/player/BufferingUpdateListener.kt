// Stand-in for the audioplayers plugin's buffering listener under an invented name.
package player

import android.media.MediaPlayer

class BufferingUpdateListener(val player: WrappedPlayer) : MediaPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        player.events.add("buffering $percent")
    }
}
