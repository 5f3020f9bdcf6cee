// Stand-in for Tink's shaded protobuf ByteString under its R8 name (shaded.protobuf.h_2): holds the
// real ByteString; size() and i() (toByteArray) hand on to it, static e(bytes, offset, length) is
// copyFrom.
package com.google.crypto.tink.shaded.protobuf

class h_2(@JvmField val bytes: ByteString) {
    fun size(): Int = bytes.size()

    fun i(): ByteArray = bytes.toByteArray()

    override fun equals(other: kotlin.Any?) = other is h_2 && other.bytes == bytes

    override fun hashCode() = bytes.hashCode()

    override fun toString() = bytes.toString()

    companion object {
        @JvmStatic
        fun e(bytes: ByteArray, offset: Int, length: Int): h_2 = h_2(ByteString.copyFrom(bytes, offset, length))
    }
}
