/*
 * Every 100 ms while the Player is playing, converts the media player's position from milliseconds
 * to seconds and stores it, using 0 when there is no player.
 */
package app.audio

import kotlinx.coroutines.delay

class PlaybackPositionUpdater(private val owner: Player) {
  suspend fun run() {
    while (owner.isPlayingState.value) {
      owner.positionState.value = (owner.mediaPlayer?.currentPosition ?: 0) / 1000.0
      delay(100)
    }
  }
}
