package app.workout.ui;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerReleaseDisposable implements a1.z_2 {
  public final int kind;
  public final ExoPlayer player;

    public PlayerReleaseDisposable(ExoPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

  /**
   * Both kinds release the same player the same way; kind changes nothing here.
   */
  @Override
  public final void dispose() {
    switch (this.kind) {
      case 0:
        ((Q3.F_2) player).O0();
        return;
      default:
        ((Q3.F_2) player).O0();
        return;
    }
  }
}
