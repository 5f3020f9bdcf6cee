// Stand-in for the Detour SDK's ProbabilisticFingerprint model (com.swmansion.detour; not served here).
package com.swmansion.detour.models

data class ProbabilisticFingerprint(
    val platform: String,
    val model: String?,
    val manufacturer: String?,
    val systemVersion: String?,
    val screenWidth: Int,
    val screenHeight: Int,
    val pixelRatio: Float,
    val locales: List<LocaleInfo>,
    val timeZone: String,
    val userAgent: String?,
    val timestamp: Long,
    val clipboardLink: String?,
)
