// Stand-in for Firestore's MaybeDocument proto under an invented name: one of a missing, found or
// unknown document, and whether it has committed mutations.
package storedproto

import com.google.protobuf.A_2
import com.google.protobuf.a_2
import docproto.FoundDocumentProto

class CachedDocumentProto : a_2() {
    /**
     * All three cases stay null until set, whereas the generated proto's getters give default
     * instances.
     */
    @JvmField
    var missing: MissingDocumentProto? = null

    @JvmField
    var found: FoundDocumentProto? = null

    @JvmField
    var unknown: UnknownDocumentProto? = null

    @JvmField
    var hasCommittedMutations = false

    companion object {
        @JvmStatic
        fun newBuilder(): A_2 = A_2(CachedDocumentProto())

        @JvmStatic
        fun setMissing(proto: CachedDocumentProto, missing: MissingDocumentProto) {
            proto.missing = missing
            proto.found = null
            proto.unknown = null
        }

        @JvmStatic
        fun setFound(proto: CachedDocumentProto, found: FoundDocumentProto) {
            proto.found = found
            proto.missing = null
            proto.unknown = null
        }

        @JvmStatic
        fun setUnknown(proto: CachedDocumentProto, unknown: UnknownDocumentProto) {
            proto.unknown = unknown
            proto.missing = null
            proto.found = null
        }

        @JvmStatic
        fun setHasCommittedMutations(proto: CachedDocumentProto, committed: Boolean) {
            proto.hasCommittedMutations = committed
        }
    }
}
