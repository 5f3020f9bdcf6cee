// Stand-in for the audioplayers plugin's completion listener under an invented name.
package player

import android.media.MediaPlayer

class CompletionListener(val player: WrappedPlayer, val kind: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        player.events.add("completed")
    }
}
