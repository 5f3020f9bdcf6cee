// Stand-in for Compose UI's Remeasurement as the lazy layouts hold it (library internals): k() forces a
// remeasure and hands on to the real Remeasurement.
package C0

class Remeasurement(@JvmField val real: androidx.compose.ui.layout.Remeasurement) {
    fun k() = real.forceRemeasure()
}
