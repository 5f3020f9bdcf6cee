// Stand-in for Play services' GoogleApi (R8 short name; play-services-base is not on the class path): a client of
// [api] bound to [context] and, when given, the [activity] it answers.
package com.google.android.gms.common.api

import android.app.Activity
import android.content.Context

open class i_2(
    @JvmField val context: Context,
    @JvmField val activity: Activity?,
    @JvmField val api: P9.e_2,
    @JvmField val options: b_2,
    @JvmField val settings: h_2,
)
