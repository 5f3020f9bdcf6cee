// Stand-in names for Compose animation types (served by androidx.compose.animation:animation-core):
// Animatable, AnimationSpec, InfiniteRepeatableSpec and TargetBasedAnimation.
package anim

typealias AnimatedValue = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
typealias MotionSpec = androidx.compose.animation.core.AnimationSpec<Float>
typealias RepeatSpec = androidx.compose.animation.core.InfiniteRepeatableSpec<Any>
typealias TargetAnimation<T, V> = androidx.compose.animation.core.TargetBasedAnimation<T, V>
