/*
 * Wraps an exception raised while reaching GitHub; the message falls back to "network error" when
 * absent.
 */
package app.github

/** GitHub couldn't be reached. */
data class NetworkException(val underlying: Exception) :
    GitHubException("Couldn't reach GitHub (${underlying.message ?: "network error"}).") {

    override fun toString(): String = "Network(underlying=$underlying)"
}
