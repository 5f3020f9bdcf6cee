// Stand-in for a Compose saveable-state check (R8 short name n1.f_2): a(value) says whether a value can be saved.
package n1

fun interface f_2 {
    fun a(value: Any?): Boolean
}
