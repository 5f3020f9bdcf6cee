// Stand-in for kotlinx.serialization JSON's printQuoted (R8 short name me.w_2.a; internal to the
// library): appends the string quoted and escaped as JSON writes it.
package me

import kotlinx.serialization.json.JsonPrimitive

object w_2 {
    @JvmStatic
    fun a(builder: StringBuilder, value: String) {
        builder.append(JsonPrimitive(value).toString())
    }
}
