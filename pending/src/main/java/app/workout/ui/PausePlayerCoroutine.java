package app.workout.ui;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Pauses the held player when not playing. create builds a fresh instance from the captured values
 * for each launch.
 */
public final class PausePlayerCoroutine extends Cd.i_2 implements Kd.e_2 {
    public final a1.c0_2 $playerHolder;
    public final boolean $playing;

    public PausePlayerCoroutine(boolean playing, a1.c0_2 playerHolder,
            Ad.c_2 continuation) {
        this.$playing = playing;
        this.$playerHolder = playerHolder;
        super(2, continuation);
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation) {
        return new PausePlayerCoroutine($playing, $playerHolder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PausePlayerCoroutine) create(
                (Wd.B_2) coroutineScope,
                (Ad.c_2) continuation)).invokeSuspend(wd.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Bd.a_2 marker = Bd.a_2.COROUTINE_SUSPENDED;
        Vb.c_2.L0(result);
        // Nothing happens while playing or when the holder is empty. Both calls act on the same
        // player.
        if (!$playing) {
            q0.v_2 config = ChatSections.EmphasizedEasing;
            ExoPlayer player = (ExoPlayer) $playerHolder.getValue();
            if (player != null) {
                Q3.F_2 exoPlayer = (Q3.F_2) (B7.a_2) player;
                exoPlayer.e1();
                exoPlayer.b1(1, false);
            }
        }
        return wd.A_2.a;
    }
}
