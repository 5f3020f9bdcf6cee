// Runs real composables on the real composer behind an a1.k_2, for the stand-ins of short-named
// composables (the way the runtime invokes a composable lambda with an explicit composer).
package a1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun <R> composing(composer: k_2, body: @Composable () -> R): R =
    (body as Any as Function2<Composer, Int, R>).invoke(composer.real, 0)
