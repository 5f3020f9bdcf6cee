// Stand-in name for the PostHog client interface (served by com.posthog:posthog).
package analytics

typealias AnalyticsClient = com.posthog.PostHogInterface
