// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder (R8 short name ie.a_2): a(name,
// descriptor) hands on to element(name, descriptor).
package ie

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

class a_2(@JvmField val real: ClassSerialDescriptorBuilder) {
    fun a(elementName: String, descriptor: SerialDescriptor) = real.element(elementName, descriptor)
}
