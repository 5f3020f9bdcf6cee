// Stand-in for Firestore's NoDocument proto under an invented name.
package storedproto

import com.google.protobuf.A0_2
import com.google.protobuf.A_2
import com.google.protobuf.a_2

class MissingDocumentProto : a_2() {
    @JvmField
    var name: String = ""

    /**
     * Null until set, whereas the generated proto's getter gives a default Timestamp.
     */
    @JvmField
    var readTime: A0_2? = null

    companion object {
        @JvmStatic
        fun newBuilder(): A_2 = A_2(MissingDocumentProto())

        @JvmStatic
        fun setName(proto: MissingDocumentProto, name: String) {
            proto.name = name
        }

        @JvmStatic
        fun setReadTime(proto: MissingDocumentProto, time: A0_2) {
            proto.readTime = time
        }
    }
}
