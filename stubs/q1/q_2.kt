// Stand-in for Compose UI's Modifier (R8 short name q1.q_2): a real Modifier; g(other) is then(other).
// Modifiers made by the short-named stand-ins are real modifiers held in this type.
package q1

import androidx.compose.ui.Modifier

interface q_2 : Modifier {
    fun g(other: Modifier): q_2 = of(real(this).then(real(other)))

    companion object {
        @JvmStatic
        fun of(modifier: Modifier): q_2 = if (modifier is q_2) modifier else Held(modifier)

        /** The real modifier behind [modifier]. */
        @JvmStatic
        fun real(modifier: Modifier): Modifier = if (modifier is Held) modifier.real else modifier
    }
}

internal data class Held(val real: Modifier) : q_2, Modifier by real
