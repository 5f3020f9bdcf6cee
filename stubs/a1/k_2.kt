// Stand-in for Compose's Composer (R8 short name a1.k_2): the composer type that compiled-form code
// passes on; its one kind, a1.H_2, wraps the real androidx.compose.runtime.Composer.
package a1

import androidx.compose.runtime.Composer

abstract class k_2 internal constructor() {
    /** The real composer this one hands on to. */
    abstract val real: Composer

    companion object {
        /** The real composer behind [composer], which is either a k_2 or a real Composer. */
        @JvmStatic
        fun real(composer: Any?): Composer = if (composer is k_2) composer.real else composer as Composer
    }
}
