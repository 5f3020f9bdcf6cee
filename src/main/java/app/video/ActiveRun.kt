/*
 * Pairs a numeric token with the Future of a running task.
 */
package app.video

import java.util.concurrent.Future

data class ActiveRun(
    val token: Long,
    val future: Future<*>,
)
