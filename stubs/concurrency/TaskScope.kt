// Stand-in for kotlinx.coroutines' CoroutineScope under an invented name.
package concurrency

import kotlin.coroutines.CoroutineContext

class TaskScope(val coroutineContext: CoroutineContext)
