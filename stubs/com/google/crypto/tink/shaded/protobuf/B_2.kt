// Stand-in for Tink's shaded protobuf InvalidProtocolBufferException under its R8 name
// (shaded.protobuf.B_2): the real exception, so the real parsers' failures are caught under this name.
package com.google.crypto.tink.shaded.protobuf

typealias B_2 = InvalidProtocolBufferException
