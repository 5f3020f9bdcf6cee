/*
 * Disposal hook that releases the captured ExoPlayer when its composition effect leaves.
 */
package app.workout.ui;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerReleaseDisposable implements a1.z_2 {
  public final int kind;
  public final ExoPlayer player;

    public PlayerReleaseDisposable(ExoPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

  @Override
  public final void dispose() {
    // Both kinds call release, so the kind value does not change behaviour.
    switch (this.kind) {
      case 0:
        player.release();
        return;
      default:
        player.release();
        return;
    }
  }
}
