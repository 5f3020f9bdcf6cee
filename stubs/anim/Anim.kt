// Stand-in names for Compose animation types (served by androidx.compose.animation:animation-core):
// Animatable, AnimationSpec, InfiniteRepeatableSpec and TargetBasedAnimation.
package anim

typealias TargetAnimation<T, V> = androidx.compose.animation.core.TargetBasedAnimation<T, V>
