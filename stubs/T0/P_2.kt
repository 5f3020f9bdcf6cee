// Stand-in for Compose foundation's SelectionHandleInfo (R8 short name T0.P_2; internal to the library):
// which handle, its position (Offset bits), its anchor and whether it is visible.
package T0

data class P_2(
    @JvmField val handle: I0.S_2,
    @JvmField val position: Long,
    @JvmField val anchor: O_2,
    @JvmField val visible: Boolean,
)
