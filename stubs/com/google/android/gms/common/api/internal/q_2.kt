// Stand-in for a Play services internal callback (R8 short name; Play services is not on the class path).
package com.google.android.gms.common.api.internal

fun interface q_2 {
    fun a()
}
