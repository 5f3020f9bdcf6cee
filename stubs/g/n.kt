// Stand-in for AndroidX Activity's ActivityResultLauncher (R8 short name g.n): holds the real
// launcher; launch hands the input on to it.
package g

import androidx.activity.result.ActivityResultLauncher

class n(@JvmField val real: ActivityResultLauncher<Any?>) {
    fun launch(input: Any?) = real.launch(input)
}
