// Stand-in for the PostHog client's event-stream listener (library internals under an invented
// name; the served PostHog SDK has no such type).
package app.analytics

import com.posthog.PostHogEvent

interface PostHogListener {
    /** An event arrived on the stream. */
    fun onEvent(postHog: PostHogEvent)

    /** The stream stopped. */
    fun onStop()

    fun onOptOutChanged(optedOut: Boolean)
}
