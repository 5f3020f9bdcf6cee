// Stand-in for Compose UI's delegating software keyboard controller (R8 short name R1.p0_2; library
// internals): shows and hides the keyboard through the real text input service; a() hides it.
package R1

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextInputService

@Suppress("DEPRECATION")
class p0_2(@JvmField val real: TextInputService) : SoftwareKeyboardController {
    override fun show() = real.showSoftwareKeyboard()

    override fun hide() = real.hideSoftwareKeyboard()

    fun a() = hide()
}
