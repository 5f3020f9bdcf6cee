// Stand-in for the Intercom SDK's help-center loading screen (not served): `c` makes its loading view, an
// indeterminate progress bar tinted with the given packed colour.
package io.intercom.android.sdk.m5.helpcenter.ui

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ProgressBar

object HelpCenterLoadingScreenKt {
    @JvmStatic
    fun c(color: Long, context: Context): Any? = ProgressBar(context).apply {
        isIndeterminate = true
        indeterminateTintList = ColorStateList.valueOf(x1.r_2.i(color))
    }
}
