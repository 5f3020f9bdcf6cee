// Stand-in for Firestore's MapValue proto under an invented name.
package docproto

import com.google.protobuf.a_2

class MapValueProto(private val entries: HashMap<String, ValueProto>) : a_2() {
    fun fields(): Map<String, ValueProto> = entries
}
