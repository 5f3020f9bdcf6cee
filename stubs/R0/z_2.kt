// Stand-in for a Compose text input session callback (R8 short name R0.z_2; library internals): a(edit)
// receives one edit.
package R0

fun interface z_2 {
    fun a(edit: g2.g_2)
}
