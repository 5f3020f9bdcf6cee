// Stand-in for the Intercom SDK help center navigation graph (not served).
package io.intercom.android.sdk.m5.helpcenter.ui

import android.content.Context
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import routing.RouteBuilder
import routing.RouteController

object HelpCenterScreenKt {
    /** One destination per collection id. */
    @JvmStatic
    fun e(viewModel: HelpCenterViewModel, collectionIds: List<*>, controller: RouteController, context: Context, builder: RouteBuilder): Any {
        collectionIds.forEach { builder.add("COLLECTION/$it") }
        return Unit
    }
}
