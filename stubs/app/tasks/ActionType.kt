// Stand-in for a PostHog client action under an invented name: runs a request on an executor against the event store.
package app.tasks

import app.storage.PostHogStorage
import java.util.concurrent.Executor

fun interface ActionType {
    fun execute(request: ExecutionRequest, executor: Executor, storage: PostHogStorage)
}
