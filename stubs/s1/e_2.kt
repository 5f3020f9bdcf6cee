// Stand-in for Compose UI's content-capture event (library internals under a shrunk name, R8 s1.e_2): the
// virtual view id, when it happened, its type and the view structure (null for a disappearance).
package s1

data class e_2(val id: Int, val timestamp: Long, val type: f_2, val structure: Any?)
