// Stand-in for Firestore's Document proto under an invented name.
package docproto

import com.google.protobuf.A0_2
import com.google.protobuf.A_2
import com.google.protobuf.a_2

class FoundDocumentProto : a_2() {
    @JvmField
    var name: String = ""

    @JvmField
    val fields = HashMap<String, ValueProto>()

    @JvmField
    var updateTime: A0_2? = null

    companion object {
        @JvmStatic
        fun newBuilder(): A_2 = A_2(FoundDocumentProto())

        @JvmStatic
        fun setName(proto: FoundDocumentProto, name: String) {
            proto.name = name
        }

        /**
         * Hands back the stored map itself, with no copy-on-write step as protobuf-lite's
         * generated mutable map access has.
         */
        @JvmStatic
        fun mutableFields(proto: FoundDocumentProto): MutableMap<String, ValueProto> = proto.fields

        @JvmStatic
        fun setUpdateTime(proto: FoundDocumentProto, time: A0_2) {
            proto.updateTime = time
        }
    }
}
