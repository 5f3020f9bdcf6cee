// Stand-in for Compose UI's SoftwareKeyboardController (R8 short name R1.P0_2): the real interface.
package R1

typealias P0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
