/*
 * Bridges PostHog listener calls to a ReloadLoop: each event triggers reload, stop unregisters it,
 * and opt-out changes are ignored.
 */
package app.network

import com.posthog.PostHogEvent
import app.analytics.PostHogListener

class PostHogListenerAdapter(val owner: ReloadLoop) : PostHogListener {
    override fun onEvent(postHog: PostHogEvent) {
        owner.reload()
    }

    override fun onStop() {
        owner.unregister()
    }

    override fun onOptOutChanged(optedOut: Boolean) = Unit
}
