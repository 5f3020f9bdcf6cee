// Stand-in for kotlinx.serialization's StringSerializer (R8 short name ke.i0_2): `b` is its descriptor.
package ke

import kotlinx.serialization.builtins.serializer

object i0_2 {
    @JvmField val b = a0_2(String.serializer().descriptor)
}
