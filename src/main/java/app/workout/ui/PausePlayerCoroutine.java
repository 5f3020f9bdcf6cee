/*
 * Coroutine body that, when $playing is false, takes the ExoPlayer held in $playerHolder and sets
 * its play-when-ready flag to false. If $playing is true, or the holder is empty, it changes
 * nothing. It returns Unit on every path.
 */
package app.workout.ui;

import androidx.media3.exoplayer.ExoPlayer;

public final class PausePlayerCoroutine extends Cd.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState<Object> $playerHolder;
    public final boolean $playing;

    public PausePlayerCoroutine(boolean playing, androidx.compose.runtime.MutableState<Object> playerHolder,
            Ad.c_2 continuation) {
        super(2, continuation);
        this.$playing = playing;
        this.$playerHolder = playerHolder;
    }

    @Override
    public final Ad.c_2 create(Object obj, Ad.c_2 continuation) {
        return new PausePlayerCoroutine($playing, $playerHolder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PausePlayerCoroutine) create(
                (kotlinx.coroutines.CoroutineScope) coroutineScope,
                (Ad.c_2) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object marker = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Vb.c_2.L0(result);
        // Nothing happens while playing or when the holder is empty.
        if (!$playing) {
            androidx.compose.animation.core.Easing config = ChatSectionsKt.getEmphasizedEasing();
            // The holder is read when the body runs, not when the coroutine is built, so the
            // player that is in the holder at that moment is the one affected.
            ExoPlayer player = (ExoPlayer) $playerHolder.getValue();
            if (player != null) {
                ExoPlayer exoPlayer = player;
                // With play-when-ready set to false, ExoPlayer pauses but keeps the player, so
                // playback can resume once the flag is set back to true.
                exoPlayer.setPlayWhenReady(false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
