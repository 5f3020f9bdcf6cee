// Stand-in for kotlinx.serialization's IntSerializer (R8 short name ke.E_2): `b` is its descriptor.
package ke

import kotlinx.serialization.builtins.serializer

object E_2 {
    @JvmField val b = a0_2(Int.serializer().descriptor)
}
