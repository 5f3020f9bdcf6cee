// Stand-in for kotlinx.serialization's PrimitiveSerialDescriptor (R8 short name ke.a0_2; internal to the
// library): hands on to the real descriptor.
package ke

import kotlinx.serialization.descriptors.SerialDescriptor

class a0_2(@JvmField val real: SerialDescriptor) : SerialDescriptor by real
