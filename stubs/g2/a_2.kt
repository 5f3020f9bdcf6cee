// Stand-in for Compose's CommitTextCommand (R8 short name g2.a_2): the real command for a text and the
// new cursor position.
package g2

import androidx.compose.ui.text.input.CommitTextCommand

class a_2(text: b2.g_2, newCursorPosition: Int) : g_2(CommitTextCommand(text.real, newCursorPosition))
