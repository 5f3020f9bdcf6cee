// Stand-in for Compose's DensityImpl (R8 short name n2.d_2): hands on to Density(density, fontScale).
package n2

import androidx.compose.ui.unit.Density

class d_2(@JvmField val a: Float, @JvmField val b: Float) : Density by Density(a, b)
