// Stand-in for protobuf's GeneratedMessageLite.Builder under its R8 name (com.google.protobuf.A_2):
// b is the message being built, d() (copyOnWrite) copies it before a change once it was built,
// b() (build) hands it out.
package com.google.protobuf

class A_2(message: a_2) {
    @JvmField
    var b: a_2 = message

    private var built = false

    fun d() {
        if (built) {
            b = a_2.parse(b.d())
            built = false
        }
    }

    fun b(): a_2 {
        built = true
        return b
    }
}
