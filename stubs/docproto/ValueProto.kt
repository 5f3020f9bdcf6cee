// Stand-in for Firestore's Value proto under an invented name: a map value or another value.
package docproto

import com.google.protobuf.a_2
import java.io.Serializable

class ValueProto(private val map: MapValueProto?, @JvmField val other: Serializable?) : a_2() {
    fun mapValue(): MapValueProto = map ?: MapValueProto(HashMap())
}
