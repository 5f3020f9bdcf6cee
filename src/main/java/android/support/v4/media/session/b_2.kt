package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/**
 * Small text helpers shared by the voice code; merged with it, a byte writer for index values
 * (Z a number, X a double, a0 a string, W bytes), two file-store helpers (H, h) and the
 * material icon getter s (Filled.Close).
 */
class b_2 {
    val out = java.io.ByteArrayOutputStream()

    fun Z(value: Long) {
        java.io.DataOutputStream(out).writeLong(value)
    }

    fun X(value: Double) {
        java.io.DataOutputStream(out).writeDouble(value)
    }

    fun a0(value: String) {
        out.write(value.toByteArray(Charsets.UTF_8))
    }

    fun W(value: ByteArray) {
        out.write(value)
    }

    companion object {
        /**
         * Joins two pieces of text with one space. An empty piece adds nothing, so
         * `P("", "hi")` is "hi" and `P("hi", "there")` is "hi there".
         */
        @JvmStatic
        fun P(first: String, second: String): String = when {
            first.isEmpty() -> second
            second.isEmpty() -> first
            else -> "$first $second"
        }

        /** Material icons' Filled.Close (an icon getter merged into this class), as the icon type of compiled-form code. */
        @JvmStatic
        fun s(): D1.f_2 = D1.f_2(Icons.Filled.Close)

        /** A storage path without its leading and trailing slashes; null stays null. */
        @JvmStatic
        fun H(path: String?): String? = path?.trim('/')

        /** The error for a file that could not be read or written, telling what the file allows. */
        @JvmStatic
        fun h(file: java.io.File, cause: java.io.IOException): java.io.IOException =
            java.io.IOException(
                "Unable to use ${file.absolutePath}: exists=${file.exists()}, isFile=${file.isFile}, " +
                    "canRead=${file.canRead()}, canWrite=${file.canWrite()}",
                cause,
            )

        /** WorkManager's stored work state (WorkTypeConverters.intToState, merged into this class). */
        @JvmStatic
        fun C(value: Int): androidx.work.WorkInfo.State = androidx.work.impl.model.WorkTypeConverters.intToState(value)

        /** WorkManager's stored backoff policy (WorkTypeConverters.intToBackoffPolicy). */
        @JvmStatic
        fun z(value: Int): androidx.work.BackoffPolicy = androidx.work.impl.model.WorkTypeConverters.intToBackoffPolicy(value)

        /** WorkManager's stored out-of-quota policy (WorkTypeConverters.intToOutOfQuotaPolicy). */
        @JvmStatic
        fun B(value: Int): androidx.work.OutOfQuotaPolicy = androidx.work.impl.model.WorkTypeConverters.intToOutOfQuotaPolicy(value)

        /** WorkManager's stored network type (WorkTypeConverters.intToNetworkType). */
        @JvmStatic
        fun A(value: Int): androidx.work.NetworkType = androidx.work.impl.model.WorkTypeConverters.intToNetworkType(value)

        /** WorkManager's stored content URI triggers (WorkTypeConverters.byteArrayToSetOfTriggers). */
        @JvmStatic
        fun i(bytes: ByteArray): Set<androidx.work.Constraints.ContentUriTrigger> =
            androidx.work.impl.model.WorkTypeConverters.byteArrayToSetOfTriggers(bytes)

        /**
         * WorkManager's stored network request (WorkTypeConverters.toNetworkRequest, newer than the served
         * work-runtime): the transport types, then the capabilities, each an int count and the ints; the
         * builder's default capabilities that are not stored are removed. Empty bytes, or an SDK before 28,
         * give no request.
         */
        @JvmStatic
        fun T(bytes: ByteArray): android.net.NetworkRequest? {
            if (android.os.Build.VERSION.SDK_INT < 28 || bytes.isEmpty()) return null
            java.io.ObjectInputStream(java.io.ByteArrayInputStream(bytes)).use { input ->
                val transports = IntArray(input.readInt()) { input.readInt() }
                val capabilities = IntArray(input.readInt()) { input.readInt() }
                val builder = android.net.NetworkRequest.Builder()
                for (capability in capabilities) {
                    try {
                        builder.addCapability(capability)
                    } catch (e: IllegalArgumentException) {
                        android.util.Log.w("NetworkRequestCompat", "Ignoring adding capability '$capability'", e)
                    }
                }
                for (capability in intArrayOf(13, 15, 14)) {
                    if (capability !in capabilities) builder.removeCapability(capability)
                }
                for (transport in transports) builder.addTransportType(transport)
                return builder.build()
            }
        }
    }
}
