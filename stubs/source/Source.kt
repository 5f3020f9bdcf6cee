// Stand-in for the audioplayers plugin's Source under an invented name.
package source

import android.media.MediaPlayer

interface Source {
    fun setForMediaPlayer(mediaPlayer: MediaPlayer)
}
