// Stand-in for PostHog's HTTP API client (PostHogApi) under an invented name: its config gives
// the library's serializer, and requests are logged through its logger.
package api

import com.posthog.PostHogConfig
import com.posthog.internal.PostHogSerializer

class ApiConfig(val posthog: PostHogConfig) {
    fun serializer(): PostHogSerializer = posthog.serializer
}

class ApiClient(val config: ApiConfig) {
    fun logRequest(body: Any?, operation: String?) {
        config.posthog.logger.log("Request ${operation ?: ""}: $body")
    }
}
