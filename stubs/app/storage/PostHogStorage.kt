// Stand-in for the PostHog client's event store of a push subscription (library internals under an
// invented name; the served PostHog SDK has no such type): it keeps the events handed to it.
package app.storage

import com.posthog.PostHogConfig
import com.posthog.PostHogEvent

class PostHogStorage(val config: PostHogConfig) {
    private val events = ArrayList<PostHogEvent>()

    fun add(event: PostHogEvent) {
        synchronized(events) {
            events.add(event)
        }
    }
}
