// Stand-in for gRPC's protobuf-lite marshallers under invented names: a marshaller knows its
// message's default instance; the extension registry is protobuf-javalite's empty one.
package protolite

import com.google.protobuf.ExtensionRegistryLite

class ProtoMarshaller(val defaultInstance: Any)

object ProtoMarshallers {
    @JvmField
    val extensionRegistry: ExtensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry()
}
