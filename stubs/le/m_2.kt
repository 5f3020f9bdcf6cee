// Stand-in for kotlinx.serialization's JsonElement (R8 short name le.m_2): the real class.
package le

typealias m_2 = kotlinx.serialization.json.JsonElement
