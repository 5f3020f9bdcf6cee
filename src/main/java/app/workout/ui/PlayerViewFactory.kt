/*
 * Builds pieces around one shared ExoPlayer, chosen by caseIndex. Cases 0 and 2 return a
 * PlayerReleaseDisposable for the player, tagged 0 or 1. Case 1 and every other index create a
 * Y4.F_2 view for the given Context with the controller turned off and this player attached.
 */
package app.workout.ui

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

public final class PlayerViewFactory(public val player: ExoPlayer, public val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                obj as androidx.compose.runtime.DisposableEffectScope
                return PlayerReleaseDisposable(this.player, 0)
            }
            1 -> {
                val context = obj as Context
                val view = Y4.F_2(context)
                view.setUseController(false)
                view.setResizeMode(0)
                // opaque black
                view.setShutterBackgroundColor(-16777216)
                view.setPlayer(this.player)
                return view
            }
            2 -> {
                obj as androidx.compose.runtime.DisposableEffectScope
                return PlayerReleaseDisposable(this.player, 1)
            }
            else -> {
                val context = obj as Context
                val view = Y4.F_2(context)
                view.setUseController(false)
                // Unlike case 1, this view uses resize mode 4 and keeps its default shutter
                // background.
                view.setResizeMode(4)
                view.setPlayer(this.player)
                return view
            }
        }
    }
}
