// Stand-in for Coil's AsyncImage under its shrunk name (i6.p_2.c): `c(model, modifier, composer,
// changed, defaults)` hands on to the real AsyncImage (no content description) with an image loader
// kept for the context.
package i6

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.AsyncImage

object p_2 {
    @JvmStatic
    fun c(model: Any?, modifier: Modifier?, composer: a1.k_2, changed: Int, defaults: Int) {
        a1.composing(composer) {
            val context = LocalContext.current
            val loader = remember(context) { ImageLoader(context) }
            AsyncImage(model, null, loader, if (modifier != null) q1.q_2.real(modifier) else Modifier)
        }
    }
}
