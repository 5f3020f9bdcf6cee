package app.github

import java.time.Instant

/** GitHub's request quota is used up until [resetEpoch] (epoch seconds). */
data class RateLimitException(val resetEpoch: Long) :
    GitHubException("GitHub rate limit reached; it resets at ${Instant.ofEpochSecond(resetEpoch)}.")
