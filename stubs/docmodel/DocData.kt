// Stand-in for Firestore's ObjectValue under an invented name: a document's fields as a map value.
package docmodel

import docproto.MapValueProto
import docproto.ValueProto

class DocData(private val value: ValueProto) {
    constructor(fields: Map<String, ValueProto>) : this(ValueProto(MapValueProto(HashMap(fields)), null))

    fun asProto(): ValueProto = value
}
