// Stand-in for protobuf's AbstractMessageLite under its R8 name (com.google.protobuf.a_2); protobuf
// is not on the class path, so a message is a serializable object and d() (toByteArray) gives its
// Java serialized form, which parse() reads back.
package com.google.protobuf

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

abstract class a_2 : Serializable {
    fun d(): ByteArray {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(this) }
        return bytes.toByteArray()
    }

    companion object {
        @JvmStatic
        fun parse(bytes: ByteArray): a_2 = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() as a_2 }
    }
}
