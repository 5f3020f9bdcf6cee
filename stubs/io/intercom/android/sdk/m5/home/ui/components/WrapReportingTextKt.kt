// Stand-in for the Intercom SDK's wrap-reporting text (not served here): `d` draws the text's content
// once its layout is ready (the state holds true).
package io.intercom.android.sdk.m5.home.ui.components

import androidx.compose.runtime.MutableState

object WrapReportingTextKt {
    @JvmStatic
    fun d(ready: MutableState<Any?>, scope: z1.c_2): Any? {
        if (ready.value == true) scope.real.drawContent()
        return Unit
    }
}
