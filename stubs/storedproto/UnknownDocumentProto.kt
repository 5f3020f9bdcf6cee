// Stand-in for Firestore's UnknownDocument proto under an invented name.
package storedproto

import com.google.protobuf.A0_2
import com.google.protobuf.A_2
import com.google.protobuf.a_2

class UnknownDocumentProto : a_2() {
    @JvmField
    var name: String = ""

    /**
     * Null until set, whereas the generated proto's getter gives a default Timestamp.
     */
    @JvmField
    var version: A0_2? = null

    companion object {
        @JvmStatic
        fun newBuilder(): A_2 = A_2(UnknownDocumentProto())

        @JvmStatic
        fun setName(proto: UnknownDocumentProto, name: String) {
            proto.name = name
        }

        @JvmStatic
        fun setVersion(proto: UnknownDocumentProto, time: A0_2) {
            proto.version = time
        }
    }
}
