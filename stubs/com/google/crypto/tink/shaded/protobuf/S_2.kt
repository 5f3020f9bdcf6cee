// Stand-in for R8's outlined enum-name helper of CameraX's encoder state (S_2.z): the name of the
// 1-based state number, in EncoderImpl.InternalState's order.
package com.google.crypto.tink.shaded.protobuf

object S_2 {
    private val names = listOf(
        "CONFIGURED", "STARTED", "PAUSED", "STOPPING", "PENDING_START", "PENDING_START_PAUSED",
        "PENDING_RELEASE", "ERROR", "RELEASED",
    )

    @JvmStatic
    fun z(state: Int): String = names.getOrNull(state - 1) ?: "null"
}
