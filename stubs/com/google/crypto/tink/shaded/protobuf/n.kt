// Stand-in for Tink's shaded protobuf ExtensionRegistryLite under its R8 name (shaded.protobuf.n);
// a() is getEmptyRegistry(). Tink is not on the class path.
package com.google.crypto.tink.shaded.protobuf

class n private constructor() {
    companion object {
        private val EMPTY = n()

        @JvmStatic
        fun a(): n = EMPTY
    }
}
