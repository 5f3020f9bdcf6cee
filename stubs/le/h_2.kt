// Stand-in for kotlinx.serialization's JsonBuilder (R8 short name le.h_2): holds the real builder; a is
// explicitNulls, b ignoreUnknownKeys, c isLenient, d prettyPrint, e prettyPrintIndent, f encodeDefaults,
// g classDiscriminator.
package le

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonBuilder

@OptIn(ExperimentalSerializationApi::class)
class h_2(@JvmField val real: JsonBuilder) {
    var a: Boolean
        get() = real.explicitNulls
        set(value) { real.explicitNulls = value }
    var b: Boolean
        get() = real.ignoreUnknownKeys
        set(value) { real.ignoreUnknownKeys = value }
    var c: Boolean
        get() = real.isLenient
        set(value) { real.isLenient = value }
    var d: Boolean
        get() = real.prettyPrint
        set(value) { real.prettyPrint = value }
    var e: String
        get() = real.prettyPrintIndent
        set(value) { real.prettyPrintIndent = value }
    var f: Boolean
        get() = real.encodeDefaults
        set(value) { real.encodeDefaults = value }
    var g: String
        get() = real.classDiscriminator
        set(value) { real.classDiscriminator = value }
}
