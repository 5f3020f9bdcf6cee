// Stand-in for a Compose text input edit (R8 short name g2.g_2; library internals).
package g2

open class g_2
