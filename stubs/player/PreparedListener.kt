// Stand-in for the audioplayers plugin's prepared listener under an invented name.
package player

import android.media.MediaPlayer

class PreparedListener(val player: WrappedPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        player.events.add("prepared")
    }
}
