// Stand-in for Compose's EditCommand (R8 short name g2.g_2): [real] the edit it hands on, where there is one.
package g2

import androidx.compose.ui.text.input.EditCommand

open class g_2(@JvmField val real: EditCommand? = null)
