// Stand-in for Compose animation's Animatable of a Float (R8 short name q0.d_2): the real class.
package q0

typealias d_2 = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
