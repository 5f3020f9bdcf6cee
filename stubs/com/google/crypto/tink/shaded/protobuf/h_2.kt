// Stand-in for Tink's shaded protobuf ByteString under its R8 name (shaded.protobuf.h_2); Tink is
// not on the class path. size() is the length, i() (toByteArray) a copy of the bytes.
package com.google.crypto.tink.shaded.protobuf

class h_2(bytes: ByteArray) {
    private val bytes = bytes.copyOf()

    fun size(): Int = bytes.size

    fun i(): ByteArray = bytes.copyOf()

    override fun equals(other: Any?) = other is h_2 && other.bytes.contentEquals(bytes)

    override fun hashCode() = bytes.contentHashCode()
}
