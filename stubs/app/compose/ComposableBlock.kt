// Stand-in for Compose's ComposableLambdaImpl as compiled code builds a slot's content (invented name
// app.compose.ComposableBlock): hands on to k1.f_2, typed as the composable slot that takes it.
package app.compose

@Suppress("UNCHECKED_CAST")
fun <F> ComposableBlock(block: Any, tracked: Boolean, key: Int): F = k1.f_2(block, tracked, key) as F
