// Stand-in for Tink's shaded protobuf InvalidProtocolBufferException under its R8 name
// (shaded.protobuf.B_2). Tink is not on the class path.
package com.google.crypto.tink.shaded.protobuf

import java.io.IOException

class B_2(message: String) : IOException(message)
