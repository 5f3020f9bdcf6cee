/*
 * Keeps at most one push subscription in flight across all instances: the shared sSending flag
 * admits the first event and turns later ones away until the instance holding it is stopped. An
 * accepted event is stored and a PushTask for this object is passed with the single-thread
 * executor to d_2.q; onStop clears the event and releases the flag.
 */
package app.network

import com.posthog.PostHogEvent
import app.analytics.PostHogListener
import app.analytics.PostHogPushListener
import com.posthog.PostHogConfig
import app.jobs.PushTask
import app.storage.PostHogStorage
import com.posthog.internal.PostHogThreadFactory
import com.bumptech.glide.d_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class PostHogPushSubscription(config: PostHogConfig) : PostHogListener, PostHogPushListener {
    val storage = PostHogStorage(config)
    val executor: ExecutorService = Executors.newSingleThreadExecutor(PostHogThreadFactory("PostHogPushSub"))
    var pendingEvent: PostHogEvent? = null
    var active = false

    @Synchronized
    override fun onEvent(postHog: PostHogEvent) {
        // Only one subscription may be active at a time across all instances.
        if (!sSending.compareAndSet(false, true)) return
        active = true
        pendingEvent = postHog
        d_2.q(PushTask(this, 5), executor)
    }

    @Synchronized
    override fun onStop() {
        // An instance that never won the flag returns here, so it cannot release another
        // instance's claim.
        if (!active) return
        try {
            pendingEvent = null
        } finally {
            active = false
            sSending.set(false)
        }
    }

    override fun onOptOutChanged(optedOut: Boolean) = Unit

    companion object {
        val sSending = AtomicBoolean(false)
    }
}
