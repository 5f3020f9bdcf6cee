// Stand-in for Compose UI's content-capture event type (library internals under a shrunk name, R8 s1.f_2).
package s1

enum class f_2 { VIEW_APPEAR, VIEW_DISAPPEAR }
