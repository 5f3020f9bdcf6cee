// Stand-in for PostHog's push-subscription request body, which the served posthog artifact lacks.
package com.posthog.internal

data class PostHogPushSubscriptionRequest(
    val apiKey: String,
    val distinctId: String,
    val token: String,
    val platform: String,
    val appId: String?,
)
