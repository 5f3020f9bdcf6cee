// Stand-in for protobuf's Timestamp message under its R8 name (com.google.protobuf.A0_2).
package com.google.protobuf

class A0_2(@JvmField val seconds: Long, @JvmField val nanos: Int) : a_2()
