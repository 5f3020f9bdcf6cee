// Stand-in for an internal Play services callback (R8 short name; the served play-services-basement does not expose it).
package com.google.android.gms.common.api.internal

fun interface q_2 {
    fun a()
}
