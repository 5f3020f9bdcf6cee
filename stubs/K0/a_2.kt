// Stand-in for a Compose foundation text context menu event (R8 short name K0.a_2; library internals).
package K0

open class a_2
