// Stand-in for Tink's shaded protobuf ExtensionRegistryLite under its R8 name (shaded.protobuf.n);
// a() is getEmptyRegistry(), handed on to the real registry that Tink's proto parsers take.
package com.google.crypto.tink.shaded.protobuf

object n {
    @JvmStatic
    fun a(): ExtensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry()
}
