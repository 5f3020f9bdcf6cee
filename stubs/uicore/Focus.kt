// Stand-in for Compose UI's Modifier and FocusState under invented names.
package uicore

interface ElementModifier

interface FocusState

class FocusStateValue(private val focused: Boolean) : FocusState {
    fun isFocused(): Boolean = focused
}
