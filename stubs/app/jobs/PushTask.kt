// Stand-in for the PostHog client's background task of a push subscription (library internals
// under an invented name); [kind] selects what it runs.
package app.jobs

import app.network.PostHogPushSubscription

class PushTask(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Stores the subscription's pending event, if it still has one.
            5 -> {
                val subscription = target as PostHogPushSubscription
                val event = synchronized(subscription) { subscription.pendingEvent } ?: return
                subscription.storage.add(event)
            }
        }
    }
}
