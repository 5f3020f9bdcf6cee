// Stand-in for protobuf's Timestamp message under its R8 name (com.google.protobuf.A0_2): holds the
// real Timestamp (seconds, nanos read from it). Inside the stored message stand-ins it is written
// and read back in the real Timestamp's own wire form.
package com.google.protobuf

import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class A0_2(timestamp: Timestamp) : a_2() {
    @Transient
    var timestamp: Timestamp = timestamp
        private set

    constructor(seconds: Long, nanos: Int) : this(Timestamp.newBuilder().setSeconds(seconds).setNanos(nanos).build())

    val seconds: Long
        get() = timestamp.seconds

    val nanos: Int
        get() = timestamp.nanos

    private fun writeObject(output: ObjectOutputStream) {
        output.writeObject(timestamp.toByteArray())
    }

    private fun readObject(input: ObjectInputStream) {
        timestamp = Timestamp.parseFrom(input.readObject() as ByteArray)
    }
}
