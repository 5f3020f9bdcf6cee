// Stand-in for the audioplayers plugin's error listener under an invented name.
package player

import android.media.MediaPlayer

class ErrorListener(val player: WrappedPlayer) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        player.events.add("error $what $extra")
        return false
    }
}
