// Stand-in for Compose's LayoutCoordinates (R8 short name O1.w_2): the real interface.
package O1

interface w_2 : androidx.compose.ui.layout.LayoutCoordinates
