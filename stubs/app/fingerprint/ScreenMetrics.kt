// Stand-in for the Detour SDK's screen size holder (dp and density).
package app.fingerprint

data class ScreenMetrics(val width: Int, val height: Int, val density: Float)
