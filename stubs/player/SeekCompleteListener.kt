// Stand-in for the audioplayers plugin's seek-complete listener under an invented name.
package player

import android.media.MediaPlayer

class SeekCompleteListener(val player: WrappedPlayer) : MediaPlayer.OnSeekCompleteListener {
    override fun onSeekComplete(mp: MediaPlayer) {
        player.events.add("seekComplete")
    }
}
