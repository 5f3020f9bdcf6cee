// Stand-in for Compose UI names under invented names: Alignment.TopStart, the Modifier companion and
// materializeModifier, handing on to the real ones.
package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

object Alignments {
    @JvmField val topStart: Alignment = Alignment.TopStart
}

class ModifierRoot private constructor() {
    companion object {
        @JvmField val INSTANCE: Modifier = Modifier
    }
}

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: a1.k_2, modifier: Modifier): Modifier = materializeModifier(composer.real, modifier)
}
