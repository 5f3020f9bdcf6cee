// Stand-in for Compose runtime's ComposableLambda factory under an invented name: hands on to
// composableLambdaInstance, whose result is the @Composable () -> Unit that setContent takes.
package composeinternal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST", "FunctionName")
fun ComposableLambda(block: Any, tracked: Boolean, key: Int): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit
