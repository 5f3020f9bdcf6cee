// Stand-in for Media3 PlayerView's fullscreen button listener as a merged lambda (R8 short name g.b_2):
// it stores whether the player went full screen into the state.
package g

import androidx.media3.ui.PlayerView
import androidx.compose.runtime.MutableState

class b_2(@JvmField val state: MutableState<Any?>) : PlayerView.FullscreenButtonClickListener {
    override fun onFullscreenButtonClick(isFullScreen: Boolean) {
        state.value = isFullScreen
    }
}
