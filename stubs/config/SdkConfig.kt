// Stand-in for PostHog's config under an invented name: its [logger] and JSON serializer.
package config

import serialization.JsonSerializer

class SdkConfig {
    @JvmField
    val logger = SdkLogger()

    private val serializer = JsonSerializer()

    fun getApiClient(): JsonSerializer = serializer
}
