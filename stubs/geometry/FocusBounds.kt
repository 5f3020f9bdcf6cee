// Stand-in for Compose's Rect as focus bounds (under the name the code uses): the real class.
package geometry

typealias FocusBounds = androidx.compose.ui.geometry.Rect
