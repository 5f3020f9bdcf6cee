// Stand-in for Intercom's logger factory (io.intercom.android.sdk.logger.LumberMill).
package io.intercom.android.sdk.logger

import com.intercom.twig.Twig

object LumberMill {
    private val logger = Twig("Intercom")

    @JvmStatic
    fun getLogger(): Twig = logger
}
