// Stand-in for foundation's LazyListScope as compiled code calls its items (R8 short name A0.m_2):
// s(count, key, contentType, itemContent) is items(count, key, contentType, itemContent).
package A0

interface m_2 {
    fun s(count: Int, key: ((Any?) -> Any?)?, contentType: (Any?) -> Any?, itemContent: Any)
}
