// Stand-in for Compose's FinishComposingTextCommand (R8 short name g2.h_2): the real command.
package g2

import androidx.compose.ui.text.input.FinishComposingTextCommand

class h_2 : g_2(FinishComposingTextCommand())
