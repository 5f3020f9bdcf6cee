// Stand-in for Play services' GoogleApi.Settings (R8 short name; play-services-base is not on the class path).
package com.google.android.gms.common.api

import android.os.Looper

class h_2(@JvmField val looper: Looper)
