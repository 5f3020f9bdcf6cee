/*
 * Wraps a failure to decode a GitHub response, keeping the cause, as a GitHubException.
 */
package app.github

/** GitHub's response couldn't be decoded. */
data class DecodingException(val underlying: Throwable) :
    GitHubException("Couldn't read GitHub's response (${underlying.message ?: "decoding error"}).") {

    override fun toString(): String = "Decoding(underlying=$underlying)"
}
