// Stand-in for a library holder under a shrunk name (R8 C6.u_2): c the loader it works on.
package C6

class u_2(@JvmField val c: Any?)
