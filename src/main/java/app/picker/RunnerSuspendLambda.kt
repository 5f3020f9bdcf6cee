/*
 * Suspending callback that ignores its scope and only awaits runner.run().
 */
package app.picker

import kotlinx.coroutines.CoroutineScope

class RunnerSuspendLambda(
    val runner: SuspendRunner,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runner.run()
    }
}
