// Stand-in for Firestore's Values helpers (R8 short name ma.p_2; not served here): `d` is the
// "__max__" type value, `j` tells a vector value (a map whose "__type__" is "__vector__").
package ma

import La.I0_2

object p_2 {
    @JvmField val d = I0_2(6, "__max__")

    @JvmStatic
    fun j(value: I0_2): Boolean = value.P() == 11 && value.L().w()["__type__"] == I0_2(6, "__vector__")
}
